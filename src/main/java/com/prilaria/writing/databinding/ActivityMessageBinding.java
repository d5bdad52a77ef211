/*
 * Binds the message layout, a RelativeLayout whose three required children are a Button, an
 * EditText and an ImageView, and exposes them as public final fields. The inflate overloads build
 * the layout and route through bind. bind checks the children in the order auth_btn, et_number,
 * phone.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class ActivityMessageBinding implements ViewBinding {
    @NonNull
    public final Button authBtn;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final ImageView phone;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button authBtn, @NonNull EditText etNumber, @NonNull ImageView phone) {
        this.rootView = rootView;
        this.authBtn = authBtn;
        this.etNumber = etNumber;
        this.phone = phone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        // i tracks the id being looked up. If auth_btn is present but et_number is absent, i is
        // R.id.et_number at the throw, and phone is never searched.
        int i = R.id.auth_btn;
        Button authBtn = ViewBindings.findChildViewById(view, R.id.auth_btn);
        if (authBtn != null) {
            i = R.id.et_number;
            EditText editText = ViewBindings.findChildViewById(view, R.id.et_number);
            if (editText != null) {
                i = R.id.phone;
                ImageView phone = ViewBindings.findChildViewById(view, R.id.phone);
                if (phone != null) {
                    // A root that is not a RelativeLayout fails at this cast with a
                    // ClassCastException, after all three children were already found.
                    return new ActivityMessageBinding((RelativeLayout) view, authBtn, editText, phone);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the unattached root is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
