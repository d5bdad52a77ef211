/*
 * Synchronous helpers for running code that may throw: exceptions are printed to standard error
 * and then become null or are dropped, never rethrown. An instance wraps either a PromiseXCall
 * (from create, run by done) or a PromiseXWhen (from when, fed by then), and the other field stays
 * null, so call only the matching method. seriesAnd runs steps in order through one shared
 * PromiseXDispose, and newThread runs a call on a separate thread.
 */
package com.prilaria.promisex;

public class PromiseX<T> {

    private PromiseXCall<T> callable;
    private PromiseXWhen<T> when;

    public PromiseX(PromiseXCall<T> _callable) {
        this.callable = _callable;
    }
    public PromiseX(PromiseXWhen<T> _when) {
        this.when = _when;
    }

    public void then(T t) {
        this.when.when(t);
    }

    public T done() {
        try {
            return this.callable.call();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> PromiseX<T> create(PromiseXCall<T> callable) {
        return new PromiseX<T>(callable);
    }

    public static <T> PromiseXThread<T> newThread() {
        return new PromiseXThread<>();
    }

    /**
     * Each start spawns a new thread; the call's return value is discarded and exceptions are only
     * printed.
     */
    public static class PromiseXThread<T> {

        public PromiseXThread() {}

        public void start(PromiseXCall<T> callable) {
            new Thread(() -> {

                try {
                    callable.call();
                } catch (Exception e){
                    e.printStackTrace();
                }

            }).start();
        }
    }

    public static <T> PromiseX<T> when(PromiseXWhen<T> when) {
        return new PromiseX<T>(when);
    }

    @SafeVarargs
    public static <E, R> void series(PromiseXSerie<E, R>... series) {
        PromiseX.seriesAnd(series, null);
    }

    /**
     * Disposal ends the loop early only when and is non-null; series passes null, so all of its
     * steps run. Example: steps A, B, C with and F, where B calls disposed: A, B and F run and C
     * is skipped. A step that throws stops everything after it, F included.
     */
    public static <E, R> void seriesAnd(PromiseXSerie<E, R>[] series, PromiseXSerie<E, R> and) {
        try {
            PromiseXDispose<E, R> dispose = new PromiseXDispose<>();

            for (PromiseXSerie<E, R> serie : series) {
                serie.doing(dispose);

                if (and != null && dispose.isDisposed()) {
                    and.doing(dispose);
                    return;
                }
            }

            if (and != null) {
                and.doing(dispose);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as create(callable).done(), but without building a wrapper.
     */
    public static <T> T get(PromiseXCall<T> callable) {
        try {
            return callable.call();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> void call(PromiseXCall<T> callable) {
        try {
            callable.call();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
