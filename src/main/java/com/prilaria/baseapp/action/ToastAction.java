package com.prilaria.baseapp.action;

import com.hjq.toast.ToastUtils;

/**
 *  吐司意图
 *  Screens that implement this get toast() without declaring it. The text goes to the toast
 *  framework; ToastLogInterceptor skips this class's frames when it logs who asked for a toast.
 */
public interface ToastAction {

    /**
     * Null or empty text shows nothing.
     */
    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
