/*
 * Base fragment for pages hosted by AppActivity that acts as its own HTTP listener: a request
 * shows the host's loading dialog when it starts and hides it when it ends, and toasts the server
 * message on success or the exception message on failure.
 */
package com.prilaria.baseapp.app;

import com.prilaria.baseapp.action.ToastAction;
import com.prilaria.baseapp.model.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.belnofen.base.BaseFragment;

import okhttp3.Call;

public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A>
        implements ToastAction, OnHttpListener<Object> {

    /**
     * Dialog calls are forwarded to the host activity; when getAttachActivity gives null, these
     * methods return false or do nothing.
     */
    public boolean isShowDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return false;
        return baseActivity.isShowDialog();
    }

    public void showDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return;
        baseActivity.showDialog();
    }

    public void hideDialog() {
        final AppActivity baseActivity = getAttachActivity();
        if (baseActivity == null) return;
        baseActivity.hideDialog();
    }

    /**
     * {@link OnHttpListener}
     */

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object data) {
        // Only responses wrapped in HttpData carry a message to show; any other payload is ignored
        // here, leaving subclasses to handle it.
        if (!(data instanceof HttpData)) return;
        toast(((HttpData<?>) data).getMessage());
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }
}
