/*
 * Binds the fragment_excerpts_sentences layout, a LinearLayout root holding a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView, to typed final fields. Inflation always goes through
 * bind. bind checks the three ids in a fixed order and constructs the binding only when all of
 * them resolve; otherwise it throws with the resource name of the first one missing. Callers keep
 * the returned object and read its public fields.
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

public final class FragmentExcerptsSentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentExcerptsSentencesBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader headerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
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
  public static FragmentExcerptsSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcerptsSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams can be built from the root's layout_
    // attributes. Adding to the parent happens separately, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_excerpts_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcerptsSentencesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      // Each step stores the id before the lookup, so a break leaves id pointing at the view that
      // failed. With only rv missing, for example, id equals R.id.rv at the throw.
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

      // The downcast holds only when rootView is the LinearLayout root of this layout. The
      // constructor is private, so this line is the only place an instance is made, and it runs
      // after every lookup has succeeded.
      return new FragmentExcerptsSentencesBinding((LinearLayout) rootView, headerView, refreshLayout,
          rv);
    }
    // On a miss, the numeric id is converted to its resource name so the NullPointerException
    // message shows a readable id rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
