/*
 * Wraps the fragment_feeling layout, a LinearLayout root holding a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView, in typed fields. Each inflate call produces a view tree
 * and passes its root to bind. bind resolves headerView, refreshLayout and rv in that order and
 * constructs the binding only when all three are found; otherwise it throws, naming the first
 * absent id.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentFeelingBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader headerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes are not turned
    // into parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide LayoutParams without adding the
    // view. A separate addView follows, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeelingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // The check order is headerView, then refreshLayout, then rv. If headerView is missing, the
      // later two are never looked up, and the message names headerView.
      ClassicsHeader headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root of this layout. Any other root type raises
      // ClassCastException rather than the missing-view message.
      return new FragmentFeelingBinding((LinearLayout) rootView, headerView, refreshLayout, rv);
    }
    // On a break, id identifies the missing view, and getResourceName gives its package:id/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
