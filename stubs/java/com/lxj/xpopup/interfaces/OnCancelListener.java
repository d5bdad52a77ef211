// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.interfaces;

/** Told that the cancel button of a confirm or input popup was pressed. */
public interface OnCancelListener {
    void onCancel();
}
