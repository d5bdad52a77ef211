package com.prilaria.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * RxJava 配置
 */
public class RxPlugin {

    private RxPlugin() {}

    /**
     * Sets the global error handler. An error that no subscriber can receive any more (for
     * example one that arrives after the screen disposed its request) is logged instead of
     * crashing the app.
     */
    public static void init() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            Throwable error = throwable instanceof UndeliverableException && throwable.getCause() != null
                    ? throwable.getCause() : throwable;
            Timber.w(error, "RxJava undeliverable error");
        });
    }

    /**
     * The work runs on a new thread and its results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        return upstream -> upstream
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
