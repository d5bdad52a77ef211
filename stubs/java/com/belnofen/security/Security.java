// Stand-in for the maker's native security library (com.belnofen.security). There is no device
// verification here: init succeeds, the http helper does a plain GET, and the encryptor passes
// text through unchanged.
package com.belnofen.security;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnofen.security.call.InitCall;
import com.belnofen.security.encrypt.Encryptor;
import com.belnofen.security.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class Security {

    private static final Security INSTANCE = new Security();

    private final List<Runnable> pending = new ArrayList<>();
    private volatile boolean init;
    private HttpHelper http;
    private final Encryptor encrypt = new Encryptor();

    public static Security getInstance() {
        return INSTANCE;
    }

    /** Marks the library ready, runs what waited for it, then calls succeed, on the main thread. */
    public void init(Context context, InitCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Runnable> waiting;
            synchronized (pending) {
                init = true;
                waiting = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable runnable : waiting) {
                runnable.run();
            }
            if (call != null) {
                call.succeed();
            }
        });
    }

    public boolean isInit() {
        return init;
    }

    /** Runs now when init is done, else once it is. */
    public void just(Runnable runnable) {
        synchronized (pending) {
            if (!init) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public synchronized HttpHelper getHttp() {
        if (http == null) {
            http = new HttpHelper();
        }
        return http;
    }

    public Encryptor getEncrypt() {
        return encrypt;
    }
}
