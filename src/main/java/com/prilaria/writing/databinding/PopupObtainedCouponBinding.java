/*
 * Binds the popup_obtained_coupon layout, whose RelativeLayout root holds a close image, an
 * AutoScaleWidthImageView, and two text views for a number and its unit. Both inflate overloads
 * pass the freshly inflated view into bind. bind resolves the four children in field order and
 * returns a binding only when all four are found; otherwise it throws with the name of the first
 * missing id, so a returned binding never has a null field.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.AutoScaleWidthImageView;

public final class PopupObtainedCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView unit;

  private PopupObtainedCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AutoScaleWidthImageView image,
      @NonNull AppCompatTextView number, @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.number = number;
    this.unit = unit;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupObtainedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupObtainedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, which is
    // the view bind needs; attachment is then done by hand with addView.
    View root = inflater.inflate(R.layout.popup_obtained_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupObtainedCouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById returns an unchecked generic type, so a view of a different class under
      // this id fails with ClassCastException at this assignment rather than returning null.
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.unit;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new PopupObtainedCouponBinding((RelativeLayout) rootView, close, image, number, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message combines a fixed prefix with the full resource name, for example
    // ending in id/unit when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
