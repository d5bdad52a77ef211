package com.prilaria.baseapp.other;

import com.hjq.toast.style.BlackToastStyle;

/**
 *  Toast 样式配置
 *  The app's toasts: white text on the toast framework's rounded black box, in the middle of the
 *  screen.
 */
public class ToastStyle extends BlackToastStyle {
}
