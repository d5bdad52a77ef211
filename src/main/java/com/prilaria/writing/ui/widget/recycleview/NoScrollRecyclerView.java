/*
 * Extends the project's RecyclerView so it can measure to the full height of its items instead of
 * the height its parent offers, with a flag to switch back to normal measuring.
 */
package com.prilaria.writing.ui.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import com.prilaria.writing.ui.widget.MyRecyclerView;

//禁止滚动的recycleview
public class NoScrollRecyclerView extends MyRecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public boolean isAutoStretchHeight() {
        return autoStretchHeight;
    }

    public void setAutoStretchHeight(boolean autoStretchHeight) {
        this.autoStretchHeight = autoStretchHeight;
    }

    private boolean autoStretchHeight = true;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 size bits of a MeasureSpec; with
        // AT_MOST it lets the list grow to its content height.
        super.onMeasure(widthSpec, autoStretchHeight ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightSpec);
    }


}
