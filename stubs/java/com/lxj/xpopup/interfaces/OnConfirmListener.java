// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.interfaces;

/** Told that the confirm button of a confirm popup was pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
