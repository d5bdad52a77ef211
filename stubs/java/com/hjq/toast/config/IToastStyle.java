// Stand-in for the Toaster library (com.hjq.toast), which is not served: only what this app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * What a style gives a toast. Every method has a default, so a style overrides only what it
 * changes.
 */
public interface IToastStyle<V extends View> {
    /**
     * The view the toast shows: a TextView, or a layout holding one with the id
     * android.R.id.message, which gets the text. Null lets the platform draw its own toast.
     */
    default V createView(Context context) {
        return null;
    }

    /** Where on the screen the toast sits (Gravity flags). */
    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
