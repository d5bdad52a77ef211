/*
 * Text view that drops to half opacity while pressed and goes back to full opacity on release, as
 * visible press feedback.
 */
package com.prilaria.baseapp.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class PressAlphaTextView
        extends AppCompatTextView {

    public PressAlphaTextView(Context context) {
        super(context);
    }

    public PressAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressAlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setPressed passes every press change through here, so both press and release are seen; alpha
     * is set to fixed values rather than scaled, so repeated presses never go below 0.5.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (pressed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
    }
}
