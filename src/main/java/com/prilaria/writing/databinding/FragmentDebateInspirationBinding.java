/*
 * Gives typed access to the views of the fragment_debate_inspiration layout, whose root is a
 * RelativeLayout. The layout holds a title bar, two ClearIconEditText inputs each with an image
 * view beside it, several text views, and a bottom bar that is exposed as a nested
 * ViewScheduleArticleBinding rather than as a raw view. Both inflate overloads end in bind, which
 * finds the fourteen required children in a fixed order, wraps the bottom bar, and hands
 * everything to the private constructor. The finished object only holds final references; getRoot
 * returns the RelativeLayout for the caller to place.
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

public final class FragmentDebateInspirationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built from the view with id bottom_nar_bar, so its own children are reached through this
     * nested binding rather than by separate lookups here.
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
    public final AppCompatImageView input2Clear;

    @NonNull
    public final ClearIconEditText input2Edit;

    @NonNull
    public final AppCompatImageView inputClear;

    @NonNull
    public final ClearIconEditText inputEdit;

    @NonNull
    public final AppCompatTextView start;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView title2;

    @NonNull
    public final AppCompatTextView title3;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * A RelativeLayout found under the root, distinct from rootView itself even though both have
     * the same type.
     */
    @NonNull
    public final RelativeLayout titlebar;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private FragmentDebateInspirationBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewScheduleArticleBinding bottomNarBar,
            @NonNull ShapeLinearLayout chatModelLayout, @NonNull AppCompatTextView example,
            @NonNull AppCompatImageView home, @NonNull AppCompatImageView input2Clear,
            @NonNull ClearIconEditText input2Edit, @NonNull AppCompatImageView inputClear,
            @NonNull ClearIconEditText inputEdit, @NonNull AppCompatTextView start,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
            @NonNull AppCompatTextView title3, @NonNull LinearLayout titleLayout,
            @NonNull RelativeLayout titlebar) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.chatModelLayout = chatModelLayout;
        this.example = example;
        this.home = home;
        this.input2Clear = input2Clear;
        this.input2Edit = input2Edit;
        this.inputClear = inputClear;
        this.inputEdit = inputEdit;
        this.start = start;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
        this.titleLayout = titleLayout;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebateInspirationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have nothing to build layout params from,
        // and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebateInspirationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // while parent, when given, still shapes the layout params; attachToParent set to true
        // needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_debate_inspiration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebateInspirationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id, so any break leaves id on the first view that was not
        // found, and the lookups after it are skipped.
        missingId: {
            id = R.id.bottom_nar_bar;
            // Fetched as a plain View because only its id is checked here; its children are bound
            // by the nested binding on the next step.
            View bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar == null) {
                break missingId;
            }
            // This nested bind runs before chatModelLayout and the other lookups, so the bottom
            // bar is wrapped even when a later view turns out to be missing.
            ViewScheduleArticleBinding binding_bottomNarBar = ViewScheduleArticleBinding.bind(bottomNarBar);

            id = R.id.chatModelLayout;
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

            id = R.id.input2Clear;
            AppCompatImageView input2Clear = ViewBindings.findChildViewById(rootView, id);
            if (input2Clear == null) {
                break missingId;
            }

            id = R.id.input2Edit;
            ClearIconEditText input2Edit = ViewBindings.findChildViewById(rootView, id);
            if (input2Edit == null) {
                break missingId;
            }

            id = R.id.inputClear;
            AppCompatImageView inputClear = ViewBindings.findChildViewById(rootView, id);
            if (inputClear == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            ClearIconEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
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

            id = R.id.title2;
            AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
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

            id = R.id.titlebar;
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown.
            return new FragmentDebateInspirationBinding((RelativeLayout) rootView,
                    binding_bottomNarBar, chatModelLayout, example, home, input2Clear, input2Edit,
                    inputClear, inputEdit, start, title, title2, title3, titleLayout, titlebar);
        }
        // For example, if title2 is absent, id still holds R.id.title2; getResourceName turns it
        // into the resource's full name for the exception, and title3, titleLayout and titlebar
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
