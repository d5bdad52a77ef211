/*
 * Links the fragment's mViewPager field to the view_pager view found in the given root, failing if
 * that view is missing or is not a ViewPager, and clears the field on unbind, which may run only
 * once.
 */
package com.prilaria.writing.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.writing.R;

public class FileManagerFragment_ViewBinding implements Unbinder {
  private FileManagerFragment target;

  public FileManagerFragment_ViewBinding(FileManagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FileManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
