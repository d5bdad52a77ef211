/*
 * Wraps an inflated file-preview popup so callers reach its close icon, full-content text, save
 * action and title through typed fields instead of repeated lookups. Both inflate methods end in
 * bind, which can also wrap a view inflated elsewhere. bind looks up every child by id and builds
 * the instance only when all four are found, so callers never check a field for null.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

/**
 * Holds the views of R.layout.popup_file_preview: title, full text, a save action and a close
 * button. All fields are non-null once bind returns.
 */
public final class PopupFilePreviewBinding implements ViewBinding {
  /**
   * What getRoot returns; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView fullContent;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView titleinfo;

  /**
   * Private, so an instance comes only from bind, after every lookup has succeeded.
   */
  private PopupFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView fullContent,
      @NonNull AppCompatTextView save, @NonNull AppCompatTextView titleinfo) {
    this.rootView = rootView;
    this.close = close;
    this.fullContent = fullContent;
    this.save = save;
    this.titleinfo = titleinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static PopupFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's layout params be built for that parent,
    // and the returned root stays the layout's own view. Adding it by hand below keeps it that
    // way, because inflating with attach true would return the parent instead. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null skips the rest, so the error names only the
    // first missing id.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fullContent;
      AppCompatTextView fullContent = ViewBindings.findChildViewById(rootView, id);
      if (fullContent == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleinfo;
      AppCompatTextView titleinfo = ViewBindings.findChildViewById(rootView, id);
      if (titleinfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new PopupFilePreviewBinding((LinearLayout) rootView, close, fullContent, save,
          titleinfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "...:id/save" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
