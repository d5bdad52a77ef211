/*
 * Binds the popup_tips_open_vip layout: a RelativeLayout root holding a close image, dismiss and
 * pay ShapeButtons, and two nested RelativeLayouts. Both inflate overloads inflate the layout and
 * pass it to bind. bind checks the five children in order and either returns a binding with every
 * field set or throws naming the first missing id. The class has no state besides these final
 * references.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupTipsOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, it is set once in the constructor and is non-null because bind rejects
   * layouts missing it.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final ShapeButton pay;

  @NonNull
  public final RelativeLayout rtl;

  @NonNull
  public final RelativeLayout rtl2;

  private PopupTipsOpenVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ShapeButton dismiss, @NonNull ShapeButton pay,
      @NonNull RelativeLayout rtl, @NonNull RelativeLayout rtl2) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.pay = pay;
    this.rtl = rtl;
    this.rtl2 = rtl2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTipsOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container or
    // popup itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTipsOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root instead of the parent; attachToParent
    // true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.popup_tips_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipsOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All five lookups share one exit; the block is left by break only on a null result.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.rtl;
      // Both rtl and rtl2 are searched below the root, not at the root itself, because
      // findChildViewById scans the descendants of rootView.
      RelativeLayout rtl = ViewBindings.findChildViewById(rootView, id);
      if (rtl == null) {
        break missingId;
      }

      id = R.id.rtl2;
      RelativeLayout rtl2 = ViewBindings.findChildViewById(rootView, id);
      if (rtl2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException even
      // after every child has been found.
      return new PopupTipsOpenVipBinding((RelativeLayout) rootView, close, dismiss, pay, rtl, rtl2);
    }
    // For example, a layout lacking only pay passes close and dismiss, breaks with R.id.pay, and
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
