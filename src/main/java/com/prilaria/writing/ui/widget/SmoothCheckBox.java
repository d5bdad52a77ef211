package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.prilaria.writing.R;

/**
 * A check box for agreeing to the terms; a tap toggles it. The attributes color_checked and
 * color_unchecked tint the box in its two states.
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        int checked = a.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#FF2B6CFE"));
        int unchecked = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.GRAY);
        a.recycle();
        CompoundButtonCompat.setButtonTintList(this, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checked, unchecked}));
    }
}
