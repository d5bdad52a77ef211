/*
 * An edit text that reports through a single callback whether a clear button should be visible. It
 * reports true only while the field has focus and holds text, and false otherwise. It listens to
 * its own focus and text changes and draws no button itself.
 */
package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description: 自定义带清除按钮的EditText
 */
public class ClearIconEditText extends ScrollEditText implements View.OnFocusChangeListener, TextWatcher {

    private onClearVisibleEvent mOnClearVisibleEvent;


    public ClearIconEditText(Context context) {
        super(context);
        init();
    }

    public ClearIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置焦点改变的监听
        super.setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        super.addTextChangedListener(this);

        // No callback can be registered during construction, so this initial report reaches no
        // one. The first delivered report comes on a focus or text change.
        setVisible(getText().length() > 0);

    }




    /**
     * 当ClearIconEditText焦点发生变化的时候
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && getText() != null) {
            // 有内容时显示清除按钮
            setVisible(getText().length() > 0);
        } else {
            // 隐藏清除按钮
            setVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes made while unfocused, such as setText from code, are not reported, because
        // losing focus has already reported false.
        if (isFocused()) {
            setVisible(s.length() > 0);
        }
    }


    public interface onClearVisibleEvent{
        void visible(boolean isVisibility);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 用于获取清除按钮是否可见
     * @param onClearVisibleEvent 是否可见接口
     */
    public void setOnClearVisibleEvent(onClearVisibleEvent onClearVisibleEvent){
        // Only one callback is kept. Setting another replaces it, and null stops reports.
        mOnClearVisibleEvent = onClearVisibleEvent;
    }

    private void setVisible(boolean isVisibility){
        if (mOnClearVisibleEvent!=null){
            mOnClearVisibleEvent.visible(isVisibility);
        }
    }


}
