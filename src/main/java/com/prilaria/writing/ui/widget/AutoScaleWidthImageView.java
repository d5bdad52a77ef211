/*
 * Measures the image so its height follows the drawable's aspect ratio at the width the parent
 * offers. Without a drawable of positive minimum width, it measures normally.
 */
package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AutoScaleWidthImageView extends AppCompatImageView {

    public AutoScaleWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();
        if (d != null && d.getMinimumWidth() > 0) {
            int width = d.getMinimumWidth();
            int height = d.getMinimumHeight();

            // The width check above rules out dividing by zero. Example: a 200 by 100 drawable
            // gives a rate of 0.5, so a width of 600 forces a height of exactly 300.
            float rate = height / (float) width;

            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size * rate), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
