/*
 * Connects UserCenterActivity's annotated fields and click handlers to views in its layout, and
 * undoes this on unbind. The constructor looks up each view by id, which fails when a view is
 * missing or of the wrong type. It assigns the seven view fields and gives ten clickable views a
 * debouncing listener: nine forward to onClick and one to wechatPublicAccount. Each clickable view
 * is kept in a field so that unbind can remove its listener.
 */
package com.prilaria.writing.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.writing.R;
import com.hjq.bar.TitleBar;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private UserCenterActivity target;

  /**
   * There is one field per clickable view, and each is kept only so that unbind can detach its
   * listener.
   */
  private View view2131361907;

  private View view2131361959;

  private View view2131361960;

  private View view2131362034;

  private View view2131362352;

  private View view2131362399;

  private View view2131362577;

  private View view2131362658;

  private View view2131362924;

  private View view2131362940;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.userPhoneTv, "field 'userPhoneTv'", AppCompatTextView.class);
    target.userEmailTv = Utils.findRequiredViewAsType(source, R.id.userEmailTv, "field 'userEmailTv'", AppCompatTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", AppCompatTextView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qqTv, "field 'qqTv'", AppCompatTextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wxTv, "field 'wxTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bindPhone, "method 'onClick'");
    view2131361960 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so fast taps
    // do not open a popup or start a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindEmail, "method 'onClick'");
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setUserName, "method 'onClick'");
    view2131362658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    view2131362577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onClick'");
    view2131362940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amendPass, "method 'onClick'");
    view2131361907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAccount, "method 'onClick'");
    view2131362034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onClick'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key, "method 'onClick'");
    view2131362352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is routed to its own method instead of the shared onClick switch.
    view = Utils.findRequiredView(source, R.id.wechatPublicAccount, "method 'wechatPublicAccount'");
    view2131362924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wechatPublicAccount();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity holds no views after unbind.
    target.logo = null;
    target.titlebar = null;
    target.userPhoneTv = null;
    target.userEmailTv = null;
    target.userNameTv = null;
    target.qqTv = null;
    target.wxTv = null;

    // Removes each listener, whose anonymous class holds the activity, then drops the view
    // reference.
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362577.setOnClickListener(null);
    view2131362577 = null;
    view2131362940.setOnClickListener(null);
    view2131362940 = null;
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131362034.setOnClickListener(null);
    view2131362034 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131362352.setOnClickListener(null);
    view2131362352 = null;
    view2131362924.setOnClickListener(null);
    view2131362924 = null;
  }
}
