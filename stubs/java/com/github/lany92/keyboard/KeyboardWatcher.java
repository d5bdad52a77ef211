// Stand-in for the KeyboardWatcher library (com.github.lany92.keyboard), which is not served: only what this app calls.
package com.github.lany92.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the activity's window: when the visible part of its decor view shrinks by more than a
 * quarter of the window height, the soft keyboard counts as shown, with the lost height as its
 * height. The listener hears each change; the watch ends when the activity is destroyed.
 */
public class KeyboardWatcher {
    private final View decorView;
    private final OnKeyboardListener listener;
    private final Rect visible = new Rect();
    private boolean keyboardShown;
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayout;

    public KeyboardWatcher(Activity activity, OnKeyboardListener listener) {
        this.decorView = activity.getWindow().getDecorView();
        this.listener = listener;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        }
    }

    private void onLayout() {
        int windowHeight = decorView.getRootView().getHeight();
        if (windowHeight == 0) {
            return;
        }
        decorView.getWindowVisibleDisplayFrame(visible);
        int hidden = windowHeight - visible.bottom;
        boolean shown = hidden > windowHeight / 4;
        int height = shown ? hidden : 0;
        if (shown != keyboardShown || height != keyboardHeight) {
            keyboardShown = shown;
            keyboardHeight = height;
            if (listener != null) {
                listener.onChanged(shown, height);
            }
        }
    }

    public interface OnKeyboardListener {
        void onChanged(boolean showKeyboard, int height);
    }
}
