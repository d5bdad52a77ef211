// Stand-in for the ShapeView library (com.hjq.shape), which is not served: only what this app calls.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

/**
 * Builds a shape background for one view. The shape starts as the view's own background when that
 * is a GradientDrawable (its corners and stroke are kept), else a plain rectangle. The fill is a
 * solid colour, or a left-to-right gradient while gradient colours are set.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private Integer solidColor;
    private int[] solidGradientColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        solidGradientColors = colors;
        return this;
    }

    public ShapeDrawableBuilder clearSolidGradientColors() {
        solidGradientColors = null;
        return this;
    }

    /** Puts the shape, filled as set, on the view as its background. */
    public void intoBackground() {
        Drawable current = view.getBackground();
        GradientDrawable drawable = current instanceof GradientDrawable
                ? (GradientDrawable) current.mutate() : new GradientDrawable();
        if (solidGradientColors != null && solidGradientColors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(solidGradientColors);
        } else if (solidGradientColors != null && solidGradientColors.length == 1) {
            drawable.setColor(solidGradientColors[0]);
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (view instanceof TintableBackgroundView) {
            // A theme tint would recolour the shape: the builder's colours are meant as they are.
            ((TintableBackgroundView) view).setSupportBackgroundTintList(null);
        }
        view.setBackground(drawable);
    }
}
