/*
 * Gives typed access to the views of the fragment_doc_file_preview layout, whose root is a
 * CoordinatorLayout. Alongside an AppBarLayout and Toolbar, it holds three LinearLayout areas for
 * loading, error and web content, plus the ProgressBar and the error TextView. Both inflate
 * overloads feed the inflated root into bind, which looks up all seven views by id in a fixed
 * order and passes them to the private constructor. The fields are final, so one binding refers to
 * one inflated layout for its lifetime.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDocFilePreviewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Looked up by the id app_bar, so renaming that id in the layout changes the lookup here
     * rather than this field's name.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout webLayout;

    /**
     * Private so that every instance comes from bind, after each of the seven views has been
     * found.
     */
    private FragmentDocFilePreviewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LinearLayout errorLayout,
            @NonNull TextView errorText, @NonNull LinearLayout loadingLayout,
            @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
            @NonNull LinearLayout webLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes cannot be turned into layout params, and
        // the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so inflate returns it instead of parent, with parent, if
        // present, used only for layout params; attachToParent set to true therefore needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_doc_file_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocFilePreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in field order, with id set before each one; a break leaves id on the
        // first missing view, and the views after it are not searched.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webLayout;
            LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            // Casting here requires the layout's root to be a CoordinatorLayout; any other type
            // throws a ClassCastException.
            return new FragmentDocFilePreviewBinding((CoordinatorLayout) rootView, appBar,
                    errorLayout, errorText, loadingLayout, progressBar, toolbar, webLayout);
        }
        // For example, if loadingLayout is missing but appBar, errorLayout and errorText were
        // found, id holds R.id.loadingLayout and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
