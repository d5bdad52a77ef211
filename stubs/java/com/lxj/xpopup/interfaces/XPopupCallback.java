// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Follows one popup: shown, dismissed, and the back key while it is up. */
public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Returns true when the back key was handled here; the popup then does nothing else. */
    boolean onBackPressed(BasePopupView popupView);
}
