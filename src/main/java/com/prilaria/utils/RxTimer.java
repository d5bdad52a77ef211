/*
 * Runs callbacks on the Android main thread after a delay or at a fixed period, using RxJava
 * observables. Every start method stores its subscription in the shared mDisposable, so cancel
 * stops only the most recently started timer or interval. A one-shot timer clears itself when it
 * ends, while intervals keep firing until cancel is called.
 */
package com.prilaria.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxTimer计时器
 **/
public class RxTimer {

    /**
     * Receives the value emitted by the observable: 0 for a one-shot timer, or the tick count
     * starting at 0 for an interval.
     */
    public interface RxAction {
        void action(long number);
    }

    /**
     * Holds the latest subscription; each start call overwrites it, after which earlier
     * subscriptions can no longer be disposed through this object.
     */
    private Disposable mDisposable;

    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            // This subscription's own handle, compared with mDisposable so that ending this timer
            // does not dispose a newer timer or interval started afterwards.
            private Disposable mOwn;

            @Override
            public void onSubscribe(Disposable d) {
                mOwn = d;
                mDisposable = d;
            }

            @Override
            public void onNext(Long number) {
                if (rxAction != null) {
                    rxAction.action(number);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Cancels only when no later call has replaced mDisposable; otherwise the newer
                // subscription is left running.
                if (mDisposable == mOwn) {
                    cancel();
                }
            }

            @Override
            public void onComplete() {
                if (mDisposable == mOwn) {
                    cancel();
                }
            }
        });
    }

    public void interval(long milliseconds, final RxAction rxAction) {
        // Emits 0, 1, 2 and so on every milliseconds, with the first tick after one full period,
        // and runs until cancel is called.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long number) {
                if (rxAction != null) {
                    rxAction.action(number);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }




    public void interval(long initialDelay,long milliseconds, final RxAction rxAction) {
        // The first tick comes after initialDelay, then one every milliseconds; for example (0,
        // 1000) fires at once and then each second.
        Observable.interval(initialDelay,milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long number) {
                if (rxAction != null) {
                    rxAction.action(number);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Does nothing if nothing was started or the latest subscription is already disposed.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
