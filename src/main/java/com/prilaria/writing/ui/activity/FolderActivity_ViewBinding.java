/*
 * Connects FolderActivity's title bar field to its view and clears that link again on unbind.
 */
package com.prilaria.writing.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilaria.writing.R;
import com.hjq.bar.TitleBar;

public class FolderActivity_ViewBinding implements Unbinder {
  private FolderActivity target;

  public FolderActivity_ViewBinding(FolderActivity target) {
    // Binds against the activity's whole window, using its decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public FolderActivity_ViewBinding(FolderActivity target, View source) {
    this.target = target;

    // Fails at once when the layout has no titlebar view or it is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FolderActivity target = this.target;
    // A second unbind throws, since the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
