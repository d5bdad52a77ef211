/*
 * Gives typed access to the popup_vip_open_tips_other layout: two buttons, a content text and a
 * use-count text under a FrameLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the four children in a fixed order and throws at the first one that
 * is missing, so a returned binding never has a null field.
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

public final class PopupVipOpenTipsOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView useCount;

  private PopupVipOpenTipsOtherBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton confirm, @NonNull TextView content,
      @NonNull TextView useCount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.useCount = useCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller must place getRoot() in a
   * container.
   */
  @NonNull
  public static PopupVipOpenTipsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root for bind. If
   * attachToParent is true, that root is added to parent afterwards, so parent must be non-null.
   */
  @NonNull
  public static PopupVipOpenTipsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_vip_open_tips_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipOpenTipsOtherBinding bind(@NonNull View rootView) {
    // Updated before each search so that the failure message can name the view being looked for.
    int id;
    // Each missing view breaks out to the throw after this block. Completing the block means the
    // return has already produced the binding.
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.useCount;
      TextView useCount = ViewBindings.findChildViewById(rootView, id);
      if (useCount == null) {
        break missingId;
      }

      // The unchecked cast requires a FrameLayout root. A different root type throws
      // ClassCastException instead of the missing-ID message.
      return new PopupVipOpenTipsOtherBinding((FrameLayout) rootView, cancel, confirm, content,
          useCount);
    }
    // For example, a layout lacking useCount passes the first three lookups, leaves id at
    // R.id.useCount, and produces a message ending in id/useCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
