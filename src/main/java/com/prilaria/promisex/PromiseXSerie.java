/*
 * One step of PromiseX.seriesAnd; it may end the chain by calling disposed on the shared object.
 */
package com.prilaria.promisex;

public interface PromiseXSerie<E, R> {
    void doing(PromiseXDispose<E, R> disposable) throws Throwable;
}
