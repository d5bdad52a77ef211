// Stand-in for the TitleBar library (com.hjq.bar), which is not served: only what this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a centred one-line title and a thin line along its bottom edge, drawn in the default
 * style. The title can come from the platform attribute android:title; it reads no custom
 * attributes.
 */
public class TitleBar extends FrameLayout {
    private static ITitleBarStyle defaultStyle = new ITitleBarStyle() {
    };

    private final TextView titleView;
    private final View lineView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = defaultStyle;
        float density = context.getResources().getDisplayMetrics().density;

        Drawable background = style.getTitleBarBackground(context);
        if (background != null && getBackground() == null) {
            setBackground(background);
        }
        setMinimumHeight((int) (48 * density));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(style.getTitleColor(context));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTitleSize(context));
        int margin = (int) (56 * density);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;
        addView(titleView, titleParams);

        lineView = new View(context);
        lineView.setBackgroundColor(style.getLineColor(context));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
            CharSequence title = array.getText(0);
            array.recycle();
            if (title != null) {
                setTitle(title);
            }
        }
    }

    /** The style that TitleBars made from now on are drawn in. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
