// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options that XPopup.Builder sets, shared by the popups it builds. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Kept for the builder; the sheets here are not dragged. */
    public boolean enableDrag = true;
    /** True: the window resizes above the soft keyboard; false: the keyboard covers it. */
    public boolean moveUpToKeyboard = true;
    /** Whether the built-in confirm, input and list popups close when one of their buttons or rows is pressed. */
    public boolean autoDismiss = true;
    public boolean isDarkTheme = false;
    /** Largest height in px of the popup's content, 0 for no limit. */
    public int maxHeight = 0;
    /** Fixed height in px of the popup's content, 0 for its own height. */
    public int popupHeight = 0;
    /** Dims the activity behind the popup. */
    public boolean hasShadowBg = true;
    /** The view an attached popup opens next to. */
    public View atView;
    /** Kept for the builder; every popup here lives in a window of its own over the activity. */
    public boolean isViewMode = false;
    /** Destroy the popup (onDestroy) when it is dismissed, rather than when its activity ends. */
    public boolean isDestroyOnDismiss = false;
    /** Focus the first text field and open the soft keyboard when shown. */
    public boolean autoOpenSoftInput = false;
    public XPopupCallback xPopupCallback;
    /** Corner radius in px that the popups use for their background. */
    public float borderRadius;
}
