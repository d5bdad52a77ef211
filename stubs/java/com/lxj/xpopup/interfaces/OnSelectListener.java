// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.interfaces;

/** Told which row of a list popup was chosen: its index and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
