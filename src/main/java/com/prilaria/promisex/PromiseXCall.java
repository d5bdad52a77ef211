/*
 * Unit of work that returns a value and may throw any exception.
 */
package com.prilaria.promisex;

public interface PromiseXCall<T> {
    T call() throws Exception;
}
