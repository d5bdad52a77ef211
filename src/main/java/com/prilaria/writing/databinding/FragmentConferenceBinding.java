/*
 * Binds the views of the fragment_conference layout to typed fields, including a nested binding
 * for the included bottom bar. inflate builds the tree and hands it to bind. bind checks eleven
 * ids in a fixed order, delegates the bottom bar's own children to
 * ViewScheduleArticleBinding.bind, and builds the instance only if every view is found.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.ClearIconEditText;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentConferenceBinding implements ViewBinding {

    /**
     * Root returned by getRoot. It must be a RelativeLayout because bind casts the received view
     * to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Created by ViewScheduleArticleBinding.bind from the view with id bottom_nar_bar, so it
     * carries that layout's own references.
     */
    @NonNull
    public final ViewScheduleArticleBinding bottomNarBar;

    @NonNull
    public final ShapeLinearLayout chatModelLayout;

    @NonNull
    public final AppCompatTextView example;

    @NonNull
    public final AppCompatImageView home;

    @NonNull
    public final AppCompatImageView input1Clear;

    @NonNull
    public final ClearIconEditText input1Edit;

    @NonNull
    public final AppCompatTextView start;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView title3;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final RelativeLayout titlebar;

    /**
     * Private, so bind is the sole source of instances, and each argument has already passed its
     * null check.
     */
    private FragmentConferenceBinding(@NonNull RelativeLayout rootView, @NonNull ViewScheduleArticleBinding bottomNarBar, @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example, @NonNull AppCompatImageView home, @NonNull AppCompatImageView input1Clear, @NonNull ClearIconEditText input1Edit, @NonNull AppCompatTextView start, @NonNull AppCompatTextView title, @NonNull AppCompatTextView title3, @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.chatModelLayout = chatModelLayout;
        this.example = example;
        this.home = home;
        this.input1Clear = input1Clear;
        this.input1Edit = input1Edit;
        this.start = start;
        this.title = title;
        this.title3 = title3;
        this.titleLayout = titleLayout;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so there are no container layout params and nothing is attached.
     */
    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and parent is used only for layout params. When
     * attachToParent is true, parent.addView is called, so parent must be non-null. The view is
     * added before bind, so it stays in parent even if bind throws.
     */
    @NonNull
    public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConferenceBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break, it is the id of the first missing
        // view.
        int id;
        missingId: {
            // Checked first. If the bottom bar is absent, the if body is skipped entirely and
            // control falls to the throw with id still bottom_nar_bar.
            id = R.id.bottom_nar_bar;
            View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar != null) {
                // Its own children are verified inside ViewScheduleArticleBinding.bind before any
                // other view of this layout is looked up.
                ViewScheduleArticleBinding binding_bottomNarBar = ViewScheduleArticleBinding.bind(bottomNarBar);
                id = R.id.chatModelLayout;
                // findChildViewById returns a generic type, so a view of another class under this
                // id throws ClassCastException at this assignment.
                ShapeLinearLayout chatModelLayout = ViewBindings.findChildViewById(rootView, id);
                if (chatModelLayout == null) {
                    break missingId;
                }
                id = R.id.example;
                AppCompatTextView example = ViewBindings.findChildViewById(rootView, id);
                if (example == null) {
                    break missingId;
                }
                id = R.id.home;
                AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
                if (home == null) {
                    break missingId;
                }
                // Lookups stop at the first miss. If input1Clear and start were both absent, only
                // input1Clear would be reported.
                id = R.id.input1Clear;
                AppCompatImageView input1Clear = ViewBindings.findChildViewById(rootView, id);
                if (input1Clear == null) {
                    break missingId;
                }
                id = R.id.input1Edit;
                ClearIconEditText input1Edit = ViewBindings.findChildViewById(rootView, id);
                if (input1Edit == null) {
                    break missingId;
                }
                id = R.id.start;
                AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
                if (start == null) {
                    break missingId;
                }
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }
                id = R.id.title3;
                AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
                if (title3 == null) {
                    break missingId;
                }
                id = R.id.titleLayout;
                LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                if (titleLayout == null) {
                    break missingId;
                }
                // titlebar is the eleventh and last lookup. Passing it means no constructor
                // argument is null.
                id = R.id.titlebar;
                RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
                if (titlebar == null) {
                    break missingId;
                }
                // The root is cast only after every lookup succeeds. A root of another type throws
                // ClassCastException here.
                return new FragmentConferenceBinding((RelativeLayout) rootView, binding_bottomNarBar, chatModelLayout,
                        example, home, input1Clear, input1Edit, start, title, title3, titleLayout, titlebar);
            }
        }
        // Reached only on a missing view. getResourceName turns id into a readable name such as
        // "com.prilaria.writing:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads never return a
        // binding with missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
