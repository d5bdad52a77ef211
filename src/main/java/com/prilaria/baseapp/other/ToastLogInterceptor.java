/*
 * Toast interceptor that, when logging is enabled, logs each toast's text with the file and line
 * of the code that asked for it. It takes a fresh stack trace, skips frames inside the toast
 * library, ToastAction and frames without a line number, and logs only the first caller left. It
 * returns false, so the toast is still shown.
 */
package com.prilaria.baseapp.other;

import com.prilaria.baseapp.action.ToastAction;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToastInterceptor;

import timber.log.Timber;

/**
 *  吐司框架日志拦截器
 */
public final class ToastLogInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
             if (AppConfig.isLogEnable()) {
                StackTraceElement[] elements = new Throwable().getStackTrace();
                // 从第三个堆栈信息开始检索，正好是这个吐司调用的地方
                for (int i = 2; elements.length > 2 && i < elements.length; i++) {
                    // 获取代码行数
                    int lineNumber = elements[i].getLineNumber();
                    // 获取类名
                    String className = elements[i].getClassName();
                    // A non-positive line number means the frame has no usable source position, so
                    // it would give a useless location.
                    if (lineNumber <= 0 ||
                            className.startsWith(ToastUtils.class.getName()) ||
                            className.startsWith(ToastAction.class.getName())) {
                        continue;
                    }
                    // Timber.tag applies only to the very next log call, so it must come right
                    // before Timber.i.
                    Timber.tag("ToastUtils");
                    Timber.i("(" + elements[i].getFileName() + ":" + lineNumber + ") " + text.toString());
                    break;
                }
            }
        return false;
    }
}
