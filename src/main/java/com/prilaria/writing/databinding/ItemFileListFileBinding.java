/*
 * Binds a file list row with a name, an info line and three image views (icon, lock and preview)
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up the five children
 * in field order. bind throws a NullPointerException with the resource name of the first absent
 * one, so an instance exists only when every view was found.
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

public final class ItemFileListFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView fileInfo;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView preview;

  private ItemFileListFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fileInfo, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView lock,
      @NonNull AppCompatImageView preview) {
    this.rootView = rootView;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
    this.icon = icon;
    this.lock = lock;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation; it receives the row only when
   * attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static ItemFileListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_list_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run fileInfo, fileName, icon, lock, preview; if lock is missing, id holds its
    // value when the block is left and preview is never searched.
    missingId: {
      id = R.id.fileInfo;
      AppCompatTextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.preview;
      AppCompatImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ItemFileListFileBinding((LinearLayout) rootView, fileInfo, fileName, icon, lock,
          preview);
    }
    // Reached only by a break; id is the last value assigned before it, which is the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
