/*
 * Gives typed access to the popup_wechat_qrcode_pay layout: an image view, a button and the root
 * LinearLayout. inflate builds the layout and calls bind. bind looks up the image and the button
 * by ID and throws, naming the first one missing; the root is taken from the argument itself.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupWechatQrcodePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Not found by ID. bind sets it to rootView cast to LinearLayout, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeButton saveBtn;

  private PopupWechatQrcodePayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout root, @NonNull ShapeButton saveBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that the layout's root is returned for bind. It then adds that
   * root to parent only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_wechat_qrcode_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWechatQrcodePayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so that the throw names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting instead of searching means this step cannot trigger the missing-ID path. A root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new PopupWechatQrcodePayBinding((LinearLayout) rootView, icon, root, saveBtn);
    }
    // For example, if icon exists but saveBtn does not, id holds R.id.saveBtn and the message ends
    // in id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
