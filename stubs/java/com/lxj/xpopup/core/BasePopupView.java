// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup: a full-window layer over the current activity (in a platform Dialog) that holds the
 * popup's content, the layout of {@link #getImplLayoutId()}, placed by the subclass kind.
 * The content is inflated and {@link #onCreate()} runs once, on the first show. Touching the layer
 * outside the content, or the back key, dismisses it when the options allow. The popup is its own
 * LifecycleOwner: created on the first show, resumed while shown, stopped when dismissed, and
 * destroyed ({@link #onDestroy()}) when its activity is destroyed, or on dismiss with
 * isDestroyOnDismiss.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when a subclass builds it in {@link #createImplView()}. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is in place: look the views up here. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been shown. */
    protected void onShow() {
    }

    /** Runs each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Runs once, when the popup is destroyed. */
    protected void onDestroy() {
    }

    /** Largest height in px of the content, 0 for no limit. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Largest width in px of the content, 0 for no limit. */
    protected int getMaxWidth() {
        // Always 0 here, so there is no width cap; XPopup instead takes the builder's maxWidth
        // option.
        return 0;
    }

    /** Where the content sits in the layer; subclasses set gravity and size. */
    protected void applyImplLayoutParams(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Makes the content view; by default inflates {@link #getImplLayoutId()}. */
    protected View createImplView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** The root view of the popup's content. */
    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing || destroyed) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
            popupInfo.borderRadius = XPopupUtils.dp2px(getContext(), 15);
        }
        if (!created) {
            created = true;
            implView = createImplView();
            if (implView != null) {
                ViewGroup.LayoutParams given = implView.getLayoutParams();
                FrameLayout.LayoutParams params;
                if (given instanceof FrameLayout.LayoutParams) {
                    params = (FrameLayout.LayoutParams) given;
                } else if (given instanceof MarginLayoutParams) {
                    params = new FrameLayout.LayoutParams((MarginLayoutParams) given);
                } else if (given != null) {
                    params = new FrameLayout.LayoutParams(given);
                } else {
                    params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                applyImplLayoutParams(params);
                if (implView.getParent() != null) {
                    ((ViewGroup) implView.getParent()).removeView(implView);
                }
                addView(implView, params);
            }
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) {
                hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
                hostLifecycle.addObserver(hostObserver);
            }
        }
        if (dialog == null) {
            dialog = createDialog(activity != null ? activity : getContext());
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        Window window = dialog.getWindow();
        if (window != null) {
            int adjust = popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            int state = popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
            window.setSoftInputMode(adjust | state);
        }
        showing = true;
        // The popup appears at once, with no show animation, unlike XPopup, which animates the
        // content and the shadow in.
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        onShow();
        // On the callback, only onShow is called at this point; XPopup also calls its onCreated
        // and beforeShow hooks.
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        if (dialog != null && dialog.isShowing()) {
            // The dialog closes at once with no dismiss animation, so onDismiss and the callback
            // run right away; XPopup runs them after its dismiss animation ends.
            dialog.dismiss();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        if (created) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
        dialog = null;
    }

    private Dialog createDialog(Context context) {
        Dialog created = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                handleBackPressed();
            }
        };
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        created.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = created.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        return created;
    }

    private void handleBackPressed() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    private void openSoftInput() {
        EditText editText = findEditText(implView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the layer itself fell outside the content's clickable views.
        if (event.getAction() == MotionEvent.ACTION_UP && !isInsideImpl(event)
                && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private boolean isInsideImpl(MotionEvent event) {
        if (implView == null) {
            return false;
        }
        Rect rect = new Rect();
        implView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (child != implView) {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int heightSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        widthSpec = limit(widthSpec, getMaxWidth(), 0);
        heightSpec = limit(heightSpec, getMaxHeight(), popupInfo == null ? 0 : popupInfo.popupHeight);
        child.measure(widthSpec, heightSpec);
    }

    /** Caps a measure spec at max px (0: no cap); a fixed size (0: none) becomes exact. */
    private static int limit(int spec, int max, int fixed) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (fixed > 0) {
            int exact = mode == MeasureSpec.UNSPECIFIED ? fixed : Math.min(fixed, size);
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        if (max <= 0) {
            return spec;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null || implView == null || implView.getVisibility() == GONE) {
            return;
        }
        // Next to the anchor: below it when the content fits there, else above; aligned with its
        // left edge, or with its right edge when the anchor is on the right half.
        int[] layer = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(layer);
        anchor.getLocationOnScreen(at);
        int anchorLeft = at[0] - layer[0];
        int anchorTop = at[1] - layer[1];
        int width = implView.getMeasuredWidth();
        int height = implView.getMeasuredHeight();
        int layerWidth = right - left;
        int layerHeight = bottom - top;
        int x = anchorLeft + anchor.getWidth() / 2 > layerWidth / 2
                ? anchorLeft + anchor.getWidth() - width : anchorLeft;
        int y = anchorTop + anchor.getHeight();
        if (y + height > layerHeight && anchorTop - height >= 0) {
            y = anchorTop - height;
        }
        x = Math.max(0, Math.min(x, layerWidth - width));
        y = Math.max(0, Math.min(y, layerHeight - height));
        implView.layout(x, y, x + width, y + height);
    }
}
