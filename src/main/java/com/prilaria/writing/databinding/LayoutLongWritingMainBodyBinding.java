/*
 * Binds the views of one body-editing section. inflate turns the layout into views. bind looks up
 * each required child by id, in a fixed order, and either wraps them all or throws an error naming
 * the first one that is missing.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

/**
 * Holds the views of R.layout.layout_long_writing_main_body: one editable body section with its
 * refresh, copy and share actions. All fields are non-null once bind returns.
 */
public final class LayoutLongWritingMainBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final AppCompatEditText mainBodyEdit;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutLongWritingMainBodyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView copy, @NonNull AppCompatEditText mainBodyEdit,
      @NonNull AppCompatImageView refresh, @NonNull AppCompatImageView share) {
    this.rootView = rootView;
    this.copy = copy;
    this.mainBodyEdit = mainBodyEdit;
    this.refresh = refresh;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongWritingMainBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLongWritingMainBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout_ attributes become layout parameters for
    // it; adding the root to the parent is left to the check below.
    View root = inflater.inflate(R.layout.layout_long_writing_main_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongWritingMainBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.copy;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.mainBodyEdit;
      AppCompatEditText mainBodyEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyEdit == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new LayoutLongWritingMainBodyBinding((LinearLayout) rootView, copy, mainBodyEdit,
          refresh, share);
    }
    // getResourceName gives the full name in the form package:type/entry, here ending in id/
    // followed by the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
