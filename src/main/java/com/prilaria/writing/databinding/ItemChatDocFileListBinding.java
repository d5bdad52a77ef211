/*
 * Wraps the views of one chat document file row so callers reach them as typed fields instead of
 * repeated lookups. Either inflate overload builds the row from its layout and hands the root to
 * bind. bind resolves seven child views in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Every field is final and points into the tree returned by getRoot.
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

public final class ItemChatDocFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chunkLayout;

  @NonNull
  public final AppCompatTextView chunkText;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private ItemChatDocFileListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chunkLayout, @NonNull AppCompatTextView chunkText,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView name, @NonNull LinearLayout stateLayout,
      @NonNull AppCompatTextView stateText) {
    this.rootView = rootView;
    this.chunkLayout = chunkLayout;
    this.chunkText = chunkText;
    this.delete = delete;
    this.icon = icon;
    this.name = name;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDocFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemChatDocFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row itself, which bind needs as its root;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_chat_doc_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDocFileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a view is absent and the block is left,
    // id still names it. If chunkText is missing, the message names chunkText, and delete, icon
    // and the later views are never looked up.
    missingId: {
      id = R.id.chunkLayout;
      LinearLayout chunkLayout = ViewBindings.findChildViewById(rootView, id);
      if (chunkLayout == null) {
        break missingId;
      }

      id = R.id.chunkText;
      AppCompatTextView chunkText = ViewBindings.findChildViewById(rootView, id);
      if (chunkText == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, and only after all seven
      // children were found.
      return new ItemChatDocFileListBinding((LinearLayout) rootView, chunkLayout, chunkText,
          delete, icon, name, stateLayout, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
