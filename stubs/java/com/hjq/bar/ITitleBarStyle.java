// Stand-in for the TitleBar library (com.hjq.bar), which is not served: only what this app calls.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What a style gives every TitleBar. Every method has a default, so a style overrides only what it
 * changes.
 */
public interface ITitleBarStyle {
    /** The bar's background; null leaves the view's own. */
    default Drawable getTitleBarBackground(Context context) {
        return null;
    }

    default int getTitleColor(Context context) {
        return 0xFF222222;
    }

    /** Title text size in sp. */
    default float getTitleSize(Context context) {
        return 17;
    }

    /** Colour of the thin line along the bar's bottom edge. */
    default int getLineColor(Context context) {
        return 0xFFECECEC;
    }
}
