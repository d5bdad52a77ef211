package com.prilaria.baseapp.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hjq.bar.ITitleBarStyle;
import com.belnofen.theme.R;

/**
 *  标题栏全局样式
 *  The app's colours for every TitleBar: the navigation bar colour behind a dark title, and a
 *  faint line under it.
 */
public class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.navigation01_bar_color));
    }

    @Override
    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_color_title);
    }

    @Override
    public int getLineColor(Context context) {
        return ContextCompat.getColor(context, R.color.blackAlpha10);
    }
}
