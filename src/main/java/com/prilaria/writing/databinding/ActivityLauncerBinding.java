/*
 * Wraps the launcer layout, whose ConstraintLayout root has no child views looked up, so the
 * binding exposes only that root. Both inflate overloads inflate the layout and end in bind, and
 * bind also accepts a view inflated elsewhere.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilaria.writing.R;

import java.util.Objects;

public final class ActivityLauncerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLauncerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLauncerBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView. A view of
        // another class fails at the ConstraintLayout cast below.
        Objects.requireNonNull(view, "rootView");
        return new ActivityLauncerBinding((ConstraintLayout) view);
    }

    @NonNull
    public static ActivityLauncerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLauncerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_launcer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
