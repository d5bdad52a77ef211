/*
 * Connects GzhUpdateActivity's reply and info text views and the reply area's click to their
 * fields and handler, and clears all of them on unbind.
 */
package com.prilaria.writing.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.writing.R;

public class GzhUpdateActivity_ViewBinding implements Unbinder {
  private GzhUpdateActivity target;

  private View replyLayoutView;

  public GzhUpdateActivity_ViewBinding(GzhUpdateActivity target) {
    // Binds against the activity's whole window, using its decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GzhUpdateActivity_ViewBinding(final GzhUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once when the view is missing or has another type.
    target.mReplyView = Utils.findRequiredViewAsType(source, R.id.reply, "field 'mReplyView'", AppCompatTextView.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfoView'", AppCompatTextView.class);
    // The view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.replyLayout, "method 'replyClick'");
    replyLayoutView = view;
    // ButterKnife's debouncing listener drops taps that arrive while an earlier click is still
    // being handled, so one tap copies the reply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.replyClick();
      }
    });
  }

  @Override
  public void unbind() {
    GzhUpdateActivity target = this.target;
    // A second unbind throws, since the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplyView = null;
    target.mInfoView = null;

    // Removing the listener stops it from calling replyClick on an activity whose bindings are
    // gone.
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
  }
}
