package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilaria.writing.R;

import java.util.Objects;

/**
 * Binding for R.layout.view_schedule_outline02, included as bottom_nar_bar. No child view is looked up, so only
 * the root is kept.
 */
public final class ViewScheduleOutline02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewScheduleOutline02Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleOutline02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleOutline02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_outline02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleOutline02Binding bind(@NonNull View rootView) {
    // A view that is not a LinearLayout fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewScheduleOutline02Binding((LinearLayout) rootView);
  }
}
