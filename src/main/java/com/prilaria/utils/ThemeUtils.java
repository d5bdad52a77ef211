/*
 * Reads colours for a context: either a named colour resource or the colorPrimary that the
 * context's theme sets.
 */
package com.prilaria.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 主题颜色工具
 */
public class ThemeUtils {

    private ThemeUtils() {}

    /**
     * The colour resource as seen through the context's theme.
     */
    @ColorInt
    public static int getThemeColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The colorPrimary of the context's theme.
     */
    @ColorInt
    public static int getThemePrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        // A non-zero resourceId means the attribute points at a colour resource, which is then
        // read through ContextCompat. Otherwise data holds the colour itself, and it stays 0 when
        // the theme sets no colorPrimary.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }
}
