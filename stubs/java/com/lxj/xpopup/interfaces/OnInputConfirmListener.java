// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.interfaces;

/** Told the text of an input popup when its confirm button is pressed. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
