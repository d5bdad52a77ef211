/*
 * Binds the popup that holds an ECommerceWebView and a close button on a FrameLayout root. inflate
 * builds the layout first and then binds it. bind looks up clear and then web by id.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.ecommerce.ECommerceWebView;

/**
 * Holds the views of R.layout.popup_ecommerce: the web view and the close button above it. Both
 * are non-null once bind returns.
 */
public final class PopupEcommerceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final ECommerceWebView web;

  private PopupEcommerceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView clear,
      @NonNull ECommerceWebView web) {
    this.rootView = rootView;
    this.clear = clear;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent, so the caller attaches them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so bind always receives
    // the layout's root; addView then attaches it.
    View root = inflater.inflate(R.layout.popup_ecommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEcommerceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clear;
      // Checked first, so when both views are absent the error names clear.
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.web;
      ECommerceWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new PopupEcommerceBinding((FrameLayout) rootView, clear, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
