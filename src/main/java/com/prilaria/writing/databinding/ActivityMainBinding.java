/*
 * Binds the main layout, a RelativeLayout holding a FrameLayout container, a button and an
 * included bottom bar. The bottom bar is not stored as a plain view. bind wraps it in its own
 * ViewBottomBarBinding, so its children are reached through bottomNarBar. Both inflate overloads
 * end in bind.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Holds the nested binding built from the bottom_nar_bar child, not the child view itself.
     */
    @NonNull
    public final ViewBottomBarBinding bottomNarBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatButton test;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewBottomBarBinding bottomNarBar, @NonNull FrameLayout container, @NonNull AppCompatButton test) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.container = container;
        this.test = test;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int i = R.id.bottom_nar_bar;
        View bottomNarBar = ViewBindings.findChildViewById(view, R.id.bottom_nar_bar);
        if (bottomNarBar != null) {
            // The nested binding is built as soon as the bottom bar is found, before container and
            // test are looked up. Any failure inside it therefore surfaces before those two checks
            // run.
            ViewBottomBarBinding bind = ViewBottomBarBinding.bind(bottomNarBar);
            i = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                i = R.id.test;
                AppCompatButton test = ViewBindings.findChildViewById(view, R.id.test);
                if (test != null) {
                    // Reached only with all three children present. The root is cast to
                    // RelativeLayout last, so a root of another type fails here.
                    return new ActivityMainBinding((RelativeLayout) view, bind, container, test);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that inflate returns the layout root bind needs. With z true
        // the root is added to viewGroup afterwards, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
