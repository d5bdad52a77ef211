/*
 * Consumer that PromiseX.then passes a value to, returning nothing.
 */
package com.prilaria.promisex;

public interface PromiseXWhen<T> {
    void when(T t);
}
