/*
 * Gives typed access to the buttons and text views of the popup_vip_open_tips_chat layout, whose
 * root is a FrameLayout. inflate builds the layout and calls bind. bind searches for four children
 * in order and throws a NullPointerException naming the first absent one. Otherwise it returns a
 * binding in which every field is set.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.google.android.material.button.MaterialButton;

public final class PopupVipOpenTipsChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView useCount;

  private PopupVipOpenTipsChatBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull TextView text, @NonNull TextView useCount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.text = text;
    this.useCount = useCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static PopupVipOpenTipsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attach false in the inflater call so that the returned view is the layout's root, which
   * bind expects. When attachToParent is true, the root is added to parent by hand, so parent must
   * not be null.
   */
  @NonNull
  public static PopupVipOpenTipsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_vip_open_tips_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipOpenTipsChatBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so that after a break the throw reports the view that was not
    // found.
    int id;
    // Any null lookup jumps past the return to the throw. Later lookups are skipped, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.useCount;
      TextView useCount = ViewBindings.findChildViewById(rootView, id);
      if (useCount == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Any other root type throws ClassCastException here after
      // all four children were found.
      return new PopupVipOpenTipsChatBinding((FrameLayout) rootView, cancel, confirm, text,
          useCount);
    }
    // For example, if cancel and confirm exist but text does not, id holds R.id.text and the
    // message ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
