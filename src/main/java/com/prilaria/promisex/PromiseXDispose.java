/*
 * Shared stop flag for PromiseX.seriesAnd: disposed records an error and a result and sets the
 * flag, which is never cleared; a later call overwrites the stored values.
 */
package com.prilaria.promisex;

public class PromiseXDispose<E, R> {

    private boolean isDisposed = false;
    private E error;
    private R result;

    public void disposed(E error, R result) {
        this.error = error;
        this.result = result;
        this.isDisposed = true;
    }

    public boolean isDisposed() {
        return isDisposed;
    }

    public E getError() {
        return error;
    }

    public R getResult() {
        return result;
    }
}
