/*
 * Holds typed references to the views of the popup_kefu layout: two ShapeButtons, two image views
 * and two LinearLayout containers under a LinearLayout root. Callers either inflate the layout
 * through an inflate overload or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every required child and stops at the first absent one, throwing with that view's
 * resource name. The root is exposed twice, through getRoot and the public root field, and both
 * refer to the same LinearLayout.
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

public final class PopupKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btn1;

  @NonNull
  public final ShapeButton btn2;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final LinearLayout qrcodeLayout1;

  @NonNull
  public final LinearLayout qrcodeLayout2;

  /**
   * Same object as rootView; bind casts the root view a second time to fill it.
   */
  @NonNull
  public final LinearLayout root;

  private PopupKefuBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btn1,
      @NonNull ShapeButton btn2, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull LinearLayout qrcodeLayout1,
      @NonNull LinearLayout qrcodeLayout2, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.image1 = image1;
    this.image2 = image2;
    this.qrcodeLayout1 = qrcodeLayout1;
    this.qrcodeLayout2 = qrcodeLayout2;
    this.root = root;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout params from the root's layout_
    // attributes, while the addView below decides attachment; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKefuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after the labelled block runs only when a lookup returned null, because the success
    // path returns from inside it.
    missingId: {
      id = R.id.btn1;
      ShapeButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ShapeButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.qrcodeLayout1;
      LinearLayout qrcodeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout1 == null) {
        break missingId;
      }

      id = R.id.qrcodeLayout2;
      LinearLayout qrcodeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupKefuBinding((LinearLayout) rootView, btn1, btn2, image1, image2,
          qrcodeLayout1, qrcodeLayout2, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a layout
    // lacking btn2 passes the btn1 check, sets id to R.id.btn2, breaks, and reports btn2's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
