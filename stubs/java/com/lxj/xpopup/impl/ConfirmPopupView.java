// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A title, a message and cancel/confirm buttons in the middle of the screen. Built in code. A
 * button closes the popup (when autoDismiss) and then calls its listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final boolean isHideCancel;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /** A view shown between the message and the buttons; none here. */
    protected View createInputView() {
        return null;
    }

    /** The confirm button was pressed (after the popup closed, when autoDismiss). */
    protected void onConfirmPressed() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    protected int textColor() {
        return popupInfo.isDarkTheme ? Color.WHITE : Color.parseColor("#333333");
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // As wide as a centre popup may be.
        box.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        box.setPadding(pad, pad, pad, XPopupUtils.dp2px(context, 8));
        float r = popupInfo.borderRadius;
        box.setBackground(XPopupUtils.createDrawable(
                popupInfo.isDarkTheme ? Color.parseColor("#333333") : Color.WHITE, r, r, r, r));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(textColor());
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView, matchWrap(0));
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setTextColor(textColor());
            box.addView(contentView, matchWrap(XPopupUtils.dp2px(context, 12)));
        }
        View input = createInputView();
        if (input != null) {
            box.addView(input, matchWrap(XPopupUtils.dp2px(context, 12)));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        if (!isHideCancel) {
            TextView cancel = button(context, cancelText, Color.GRAY);
            cancel.setOnClickListener(v -> {
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
            buttons.addView(cancel);
        }
        TextView confirm = button(context, confirmText, Color.parseColor("#1E88E5"));
        confirm.setOnClickListener(v -> {
            if (popupInfo.autoDismiss) {
                dismiss();
            }
            onConfirmPressed();
        });
        buttons.addView(confirm);
        box.addView(buttons, matchWrap(XPopupUtils.dp2px(context, 12)));
        return box;
    }

    private static TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        int h = XPopupUtils.dp2px(context, 16);
        int v = XPopupUtils.dp2px(context, 10);
        button.setPadding(h, v, h, v);
        button.setClickable(true);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }
}
