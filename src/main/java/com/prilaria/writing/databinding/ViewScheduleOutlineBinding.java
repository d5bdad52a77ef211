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
 * Binding for R.layout.view_schedule_outline, included as bottom_nar_bar. No child view is looked up, so only
 * the root is kept.
 */
public final class ViewScheduleOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewScheduleOutlineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleOutlineBinding bind(@NonNull View rootView) {
    // A view that is not a LinearLayout fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewScheduleOutlineBinding((LinearLayout) rootView);
  }
}
