/*
 * Binds the popup_obtained_coupon_succeed layout: a RelativeLayout root holding a close icon,
 * several images, a nested RelativeLayout, a LinearLayout around the number, and text views for
 * the number, a caption and the unit. Bindings are created only by bind, which is reached directly
 * or through either inflate overload. bind runs ten lookups in a fixed order and throws at the
 * first one that returns null. The class holds no state beyond these final references and does
 * nothing with the views except expose them.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.AutoScaleWidthImageView;

public final class PopupObtainedCouponSucceedBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike some sibling bindings, this class has no public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AutoScaleWidthImageView image3;

  @NonNull
  public final AppCompatImageView image31;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView unit;

  private PopupObtainedCouponSucceedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AutoScaleWidthImageView image,
      @NonNull AppCompatImageView image2, @NonNull AutoScaleWidthImageView image3,
      @NonNull AppCompatImageView image31, @NonNull RelativeLayout layout,
      @NonNull AppCompatTextView number, @NonNull LinearLayout numberLayout,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image31 = image31;
    this.layout = layout;
    this.number = number;
    this.numberLayout = numberLayout;
    this.text1 = text1;
    this.unit = unit;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupObtainedCouponSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will add the view themselves, for example as popup
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupObtainedCouponSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's root itself; had it attached,
    // it would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.popup_obtained_coupon_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so missing views surface here as an exception rather
    // than as null fields later.
    return bind(root);
  }

  @NonNull
  public static PopupObtainedCouponSucceedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups happen in the same order as the fields are declared; the id reported on failure is
    // the first absent one in that order.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup infers AutoScaleWidthImageView from this declaration, so a plain
      // ImageView under this id throws ClassCastException here.
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AutoScaleWidthImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image31 = ViewBindings.findChildViewById(rootView, id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.layout;
      // This finds a RelativeLayout nested below the root, not the root itself, because
      // findChildViewById searches only the descendants of rootView.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      // The container for the number is looked up after the number text view, so a layout missing
      // both reports number first.
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.unit;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; each one is non-null because
      // every null case broke out earlier.
      return new PopupObtainedCouponSucceedBinding((RelativeLayout) rootView, close, image, image2,
          image3, image31, layout, number, numberLayout, text1, unit);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
