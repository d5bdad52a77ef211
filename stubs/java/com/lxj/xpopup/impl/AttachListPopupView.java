// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A small list of rows, each with an optional icon, opened next to the builder's atView. Built in
 * code. Tapping a row closes it (when autoDismiss) and hands the row's index and text on.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds,
                               OnSelectListener selectListener) {
        super(context);
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void applyImplLayoutParams(FrameLayout.LayoutParams params) {
        params.gravity = popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        boolean dark = popupInfo.isDarkTheme;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        float r = popupInfo.borderRadius;
        box.setBackground(XPopupUtils.createDrawable(dark ? Color.parseColor("#333333") : Color.WHITE, r, r, r, r));
        box.setElevation(XPopupUtils.dp2px(context, 6));
        int pad = XPopupUtils.dp2px(context, 4);
        box.setPadding(0, pad, 0, pad);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            int h = XPopupUtils.dp2px(context, 16);
            int v = XPopupUtils.dp2px(context, 12);
            item.setPadding(h, v, h * 2, v);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(XPopupUtils.dp2px(context, 10));
            }
            item.setClickable(true);
            item.setOnClickListener(view -> {
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            });
            box.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return box;
    }
}
