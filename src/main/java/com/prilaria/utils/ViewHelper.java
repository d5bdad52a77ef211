/*
 * Wraps one root view, either passed in or inflated from a layout, and offers chainable setters
 * that find a descendant by id or tag and change it. Each setter looks the target up, checks that
 * it is the expected widget type, applies the change and returns the same helper, so a missing or
 * wrongly typed view is skipped silently rather than failing. All addView overloads except the
 * tag-based one detach the child from any current parent first, and getView hands back the root at
 * the end of a chain.
 */
package com.prilaria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 链式调用帮助类
 */
public class ViewHelper {
    /**
     * Root searched by every lookup; findViewById and findViewWithTag also match the root itself,
     * not only its descendants.
     */
    View view;

    private ViewHelper(View view) {
        this.view = view;
    }

    /**
     * Wraps the given view by reference, so every later change lands on that same view.
     */
    public static ViewHelper from(View view) {
        ViewHelper viewHelper = new ViewHelper(view);
        return viewHelper;
    }

    /**
     * Inflates with no parent, so the new root stays detached until the caller adds it to a
     * layout, for example through addView.
     */
    public static ViewHelper from(Context context, int layout) {
        View view = View.inflate(context, layout, null);
        return new ViewHelper(view);
    }


    /**
     * Skipped if the id is absent or the view is not a TextView; subclasses such as EditText and
     * Button pass the check. Passing two ints instead selects the overload that reads a string
     * resource id.
     */
    public ViewHelper setText(int viewId, CharSequence text) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空，确保一定是TextView
        if (null != childView && childView instanceof TextView) {
            ((TextView) childView).setText(text);
        }
        return this;
    }

    public ViewHelper setHint(int viewId, CharSequence hint) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空，确保一定是TextView
        if (null != childView && childView instanceof TextView) {
            ((TextView) childView).setHint(hint);
        }
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to its current max; for
     * example current 80 with total 50 is stored as 50, and current 150 with total 200 would be
     * cut to 100 under the default max if set first.
     */
    public ViewHelper setProgress(int viewId, int current, int total) {
        View childView = view.findViewById(viewId);

        // 确保不空，确保一定是ProgressBar
        if (null != childView && childView instanceof ProgressBar) {
            ((ProgressBar) childView).setMax(total);
            ((ProgressBar) childView).setProgress(current);
        }

        return this;
    }

    /**
     * Loads the drawable through the root view's resources.
     */
    public ViewHelper setProgressDrawable(int viewId, int drawableId) {
        View childView = view.findViewById(viewId);

        // 确保不空，确保一定是ProgressBar
        if (null != childView && childView instanceof ProgressBar) {
            ((ProgressBar) childView).setProgressDrawable(getView().getResources().getDrawable(drawableId));
        }

        return this;
    }

    public ViewHelper checked(int viewId, boolean checked) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空，确保一定是CompoundButton
        if (null != childView && childView instanceof CompoundButton) {
            ((CompoundButton) childView).setChecked(checked);
        }
        return this;
    }

    /**
     * 用于做判断，判断后进行相应操作
     *
     * @param value  传给回调的判断值
     * @param ensure 回调接口
     */
    public ViewHelper ensure(boolean value, Ensure ensure) {
        // Calls ensure right away with value and this helper, so the callback can apply
        // conditional changes without breaking the chain; a null ensure throws
        // NullPointerException.
        ensure.call(value, this);
        return this;
    }

    /**
     * 通过R文件中的ID来绑定text
     *
     * @param viewId       要绑定的View在R文件中的ID
     * @param stringId-要绑定的文字在R文件中的ID
     */
    public ViewHelper setText(int viewId, int stringId) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空，确保一定是TextView
        if (null != childView && childView instanceof TextView) {
            ((TextView) childView).setText(stringId);
        }
        return this;
    }

    /**
     * 通过tag找到相应控件，然后设置text
     */
    public ViewHelper setText(String tag, CharSequence text) {
        // 先在孩子中找一遍，有没有tag对应的view
        View childView = view.findViewWithTag(tag);

        // 确保不空，确保一定是TextView
        if (null != childView && childView instanceof TextView) {
            ((TextView) childView).setText(text);
        }
        return this;
    }

    /**
     * Takes a drawable resource id, which ImageView.setImageResource loads.
     */
    public ViewHelper setImageDrawable(int viewId, int resid) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空，确保一定是ImageView
        if (null != childView && childView instanceof ImageView) {
            ((ImageView) childView).setImageResource(resid);
        }
        return this;
    }

    /**
     * Looks the view up by tag through findView.
     */
    public ViewHelper setImageDrawable(String tag, Drawable bmp) {
        // 先在孩子中找一遍，有没有tag对应的view
        View childView = findView(tag);
        // 确保不空，确保一定是ImageView
        if (null != childView && childView instanceof ImageView) {
            ((ImageView) childView).setImageDrawable(bmp);
        }
        return this;
    }

    public ViewHelper setImageBitmap(String tag, Bitmap bmp) {
        // 先在孩子中找一遍，有没有tag对应的view
        View childView = findView(tag);
        // 确保不空，确保一定是ImageView
        if (null != childView && childView instanceof ImageView) {
            ((ImageView) childView).setImageBitmap(bmp);
        }
        return this;
    }

    /**
     * Glide loads the url asynchronously into the ImageView, using the view's own context.
     */
    public ViewHelper setImage(int viewId, String url) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = findView(viewId);
        // 确保不空，确保一定是ImageView
        if (null != childView && childView instanceof ImageView) {
            Glide.with(childView.getContext()).load(url).into(((ImageView) childView));
        }
        return this;
    }

    public ViewHelper setBackgroundDrawable(int viewId, int resid) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空
        if (null != childView) {
            childView.setBackgroundResource(resid);
        }
        return this;
    }


    /**
     * The listener is set only when the id is found; otherwise the call does nothing.
     */
    public ViewHelper setOnClick(int viewId, View.OnClickListener listener) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空
        if (null != childView) {
            childView.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHelper setOnLongClick(int viewId, View.OnLongClickListener listener) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空
        if (null != childView) {
            childView.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * Targets the root itself; the null check covers a helper built from a null view.
     */
    public ViewHelper setOnLongClick(View.OnLongClickListener listener) {
        // 确保不空
        if (null != view) {
            this.view.setOnLongClickListener(listener);
        }
        return this;
    }

    public ViewHelper setPaddingLeft(int viewId, int padding) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View childView = view.findViewById(viewId);
        // 确保不空
        if (null != childView) {
            // Top, right and bottom padding are kept.
            childView.setPadding(padding, childView.getPaddingTop(), childView.getPaddingRight(), childView.getPaddingBottom());
        }
        return this;
    }

    public ViewHelper setOnClick(String tag, View.OnClickListener listener) {
        // 先在孩子中找一遍，有没有tag对应的view
        View childView = view.findViewWithTag(tag);
        // 确保不空
        if (null != childView) {
            childView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Applies the same listener to every view found for the given tags; tags with no match are
     * skipped.
     */
    public ViewHelper setOnClick(View.OnClickListener listener, String... tags) {
        for (String tag : tags) {
            // 先在孩子中找一遍，有没有tag对应的view
            View childView = view.findViewWithTag(tag);
            // 确保不空
            if (null != childView) {
                childView.setOnClickListener(listener);
            }
        }
        return this;
    }

    public ViewHelper setOnClick(View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            // 先在孩子中找一遍，有没有id对应的view
            View childView = view.findViewById(id);
            // 确保不空
            if (null != childView) {
                childView.setOnClickListener(listener);
            }
        }
        return this;
    }


    /**
     * Sets the listener on the root itself, not on a descendant, and has no null check.
     */
    public ViewHelper setOnClick(View.OnClickListener listener) {
        this.view.setOnClickListener(listener);
        return this;
    }

    /**
     * Removes childView from its current parent first, because ViewGroup.addView throws
     * IllegalStateException for a child that already has a parent.
     */
    public ViewHelper addView(int viewId, View childView) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            if (childView.getParent() != null) {
                ((ViewGroup) (childView.getParent())).removeView(childView);
            }
            ((ViewGroup) view).addView(childView);
        }
        return this;
    }

    public ViewHelper addView(View childView) {
        View view = this.view;
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            if (childView.getParent() != null) {
                ((ViewGroup) (childView.getParent())).removeView(childView);
            }
            ((ViewGroup) view).addView(childView);
        }
        return this;
    }

    public ViewHelper addView(int viewId, View childView, ViewGroup.LayoutParams params) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            if (childView.getParent() != null) {
                ((ViewGroup) (childView.getParent())).removeView(childView);
            }
            ((ViewGroup) view).addView(childView, params);
        }
        return this;
    }

    /**
     * Children are appended in argument order after any existing ones.
     */
    public ViewHelper addView(int viewId, View... childViews) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            for (View childView : childViews) {
                if (childView.getParent() != null) {
                    ((ViewGroup) (childView.getParent())).removeView(childView);
                }
                ((ViewGroup) view).addView(childView);
            }
        }
        return this;
    }

    /**
     * Unlike the other addView overloads this one does not detach childView, so childView must
     * have no parent when called.
     */
    public ViewHelper addView(String tag, View childView) {
        // 先在孩子中找一遍，有没有tag对应的view
        View view = this.view.findViewWithTag(tag);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(childView);
        }
        return this;
    }

    /**
     * Watchers accumulate: calling this again adds another watcher instead of replacing the first.
     */
    public ViewHelper addOnTextChanged(String tag, TextWatcher watcher) {
        // 先在孩子中找一遍，有没有tag对应的view
        View view = this.view.findViewWithTag(tag);
        // 确保不空，确保一定是TextView
        if (null != view && view instanceof TextView) {
            ((TextView) view).addTextChangedListener(watcher);
        }
        return this;
    }

    public ViewHelper addOnTextChanged(int id, TextWatcher watcher) {
        // 先在孩子中找一遍，有没有id对应的view
        View view = this.view.findViewById(id);
        // 确保不空，确保一定是TextView
        if (null != view && view instanceof TextView) {
            ((TextView) view).addTextChangedListener(watcher);
        }
        return this;
    }


    /**
     * Empties the tagged ViewGroup; any other view type is left alone.
     */
    public ViewHelper removeAll(String tag) {
        // 先在孩子中找一遍，有没有tag对应的view
        View view = this.view.findViewWithTag(tag);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
        return this;
    }

    public ViewHelper removeAll() {
        View view = this.view;
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
        return this;
    }

    public ViewHelper removeAll(int viewId) {
        // 先在孩子中找一遍，有没有id对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空，确保一定是ViewGroup
        if (null != view && view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }

        return this;
    }

    /**
     * False sets GONE, not INVISIBLE, so a hidden view also gives up its layout space.
     */
    public ViewHelper visible(String tag, boolean isvisible) {
        // 先在孩子中找一遍，有没有tag对应的view
        View view = this.view.findViewWithTag(tag);
        // 确保不空
        if (null != view) {
            view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Acts on the root and, unlike the lookup variants, has no null check.
     */
    public ViewHelper visible(boolean isvisible) {
        this.view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHelper visible(int viewId, boolean isvisible) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空
        if (null != view) {
            view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ViewHelper enable(int viewId, boolean isEnable) {
        // 先在孩子中找一遍，有没有viewId对应的view
        View view = this.view.findViewById(viewId);
        // 确保不空
        if (null != view) {
            view.setEnabled(isEnable);
        }
        return this;
    }

    /**
     * 在现有ViewHelper的View中找视图
     */
    public View findView(String tag) {
        // Returns null when neither the root nor any descendant has this tag; the callers here
        // check for that before using the result.
        return view.findViewWithTag(tag);
    }

    /**
     * 在现有ViewHelper的View中找视图
     */
    public View findView(int viewId) {
        return view.findViewById(viewId);
    }

    public ViewHelper setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);

        return this;
    }

    public ViewHelper setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 返回由from方法传入或创建的View
     */
    public View getView() {
        return this.view;
    }

    /**
     * Callback for ensure: it receives the flag and the helper so it can keep configuring the same
     * views.
     */
    public interface Ensure {
        void call(boolean value, ViewHelper viewHelper);
    }

    /**
     * Skipped unless the view is a TextView; instanceof also rejects null.
     */
    public ViewHelper setTextColor(int id, int color) {
        View textview = findView(id);
        if (textview instanceof TextView) {
            ((TextView) textview).setTextColor(color);
        }
        return this;
    }

    /**
     * Fires the view's click handling as a tap would, including its OnClickListener.
     */
    public ViewHelper performClick(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            view.performClick();
        }
        return this;
    }

    public ViewHelper setBackgroundColor(int id, int color) {
        View view = findView(id);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * Two int arguments resolve to setBackgroundColor(int id, int color), because Java prefers
     * fixed-arity overloads to varargs; this form is chosen only for three or more ints or an
     * explicit array.
     */
    public ViewHelper setBackgroundColor(int color, int... ids) {
        for (int id : ids) {
            setBackgroundColor(id, color);
        }
        return this;
    }

    /**
     * Same overload rule as setBackgroundColor: a call with two ints picks setTextColor(id,
     * color), not this varargs form.
     */
    public ViewHelper setTextColor(int color, int... ids) {
        for (int id : ids) {
            setTextColor(id, color);
        }
        return this;
    }

    /**
     * Detaches view from its parent, doing nothing for null or for a view without a parent; the
     * parent is cast to ViewGroup.
     */
    public static void removeParentView(View view) {
        if (view == null)
            return;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
