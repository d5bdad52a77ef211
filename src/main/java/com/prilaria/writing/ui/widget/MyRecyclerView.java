/*
 * A recycler view that exposes through isTouched whether a touch gesture is in progress on it. The
 * flag is updated before the normal dispatch runs.
 */
package com.prilaria.writing.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    private boolean isTouched = false;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isTouched() {
        return isTouched;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 按下时标记为触摸中，移动时保持不变，其余动作结束触摸
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouched = true;
        } else if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            isTouched = false;
        }

        return super.dispatchTouchEvent(ev);
    }
}
