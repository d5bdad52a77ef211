package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.prilaria.writing.R;

/**
 * A text view whose linked phrases can be tapped. The phrases are given comma-separated in the
 * attribute AutoLinkStyleTextView_text_value; a tap on the n-th phrase (from 0) reports n to the
 * callback. AutoLinkStyleTextView_default_color colours the phrases and
 * AutoLinkStyleTextView_has_under_line underlines them.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    private String[] linkTexts = new String[0];
    private int linkColor;
    private boolean underLine;
    private ClickCallBack clickCallBack;

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView);
        String textValue = a.getString(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_text_value);
        linkColor = a.getColor(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_default_color,
                Color.parseColor("#FF2B6CFE"));
        underLine = a.getBoolean(R.styleable.AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line, false);
        a.recycle();
        if (!TextUtils.isEmpty(textValue)) {
            linkTexts = textValue.split(",");
        }
        applyLinks();
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Marks the first occurrence of each phrase in the current text. A phrase not in the text is
     * skipped, and its index is never reported.
     */
    private void applyLinks() {
        CharSequence text = getText();
        if (linkTexts.length == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (int i = 0; i < linkTexts.length; i++) {
            String link = linkTexts[i];
            int start = plain.indexOf(link);
            if (link.isEmpty() || start < 0) {
                continue;
            }
            final int position = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(underLine);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public interface ClickCallBack {
        /**
         * position is the index of the tapped phrase in AutoLinkStyleTextView_text_value.
         */
        void onClick(int position);
    }
}
