/*
 * Binds the preview text layout, a LinearLayout root with a back image and a ShapeEditText, both
 * required. bind looks up back first, then textEdit, and builds the binding only when both exist.
 * The inflate overloads create the view tree and defer to bind.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityPreviewTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final ShapeEditText textEdit;
    @NonNull
    private final LinearLayout rootView;

    private ActivityPreviewTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back, @NonNull ShapeEditText textEdit) {
        this.rootView = rootView;
        this.back = back;
        this.textEdit = textEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPreviewTextBinding bind(@NonNull View view) {
        int i = R.id.back;
        AppCompatImageView back = ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            i = R.id.textEdit;
            // Only the ShapeEditText type is accepted here. A view of another class under this id
            // fails the cast that the generic lookup inserts.
            ShapeEditText shapeEditText = ViewBindings.findChildViewById(view, R.id.textEdit);
            if (shapeEditText != null) {
                return new ActivityPreviewTextBinding((LinearLayout) view, back, shapeEditText);
            }
        }
        // Reached when either lookup returns null. i then names back if back was missing, and
        // textEdit otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPreviewTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPreviewTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, because the root is added to it after being
        // inflated unattached.
        View inflate = layoutInflater.inflate(R.layout.activity_preview_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
