/*
 * Wires six views of LoginActivity to its click handlers and later detaches them. The constructor
 * finds each view by id under a root view, keeps it in a field, and gives it a debouncing listener
 * that calls the matching method on the target. unbind reverses this. Build the binding once,
 * after the activity's content view is set, because the lookups happen at once; call unbind at
 * most once.
 */
package com.prilaria.writing.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.writing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each view field keeps its view so unbind can detach the listener attached in the constructor.
   */
  private View viewVerifylogin;

  private View viewLoginByPhone;

  private View viewLoginByQQ;

  private View viewY;

  private View viewX;

  private View viewForgot;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.verifylogin, "method 'verifylogin'");
    viewVerifylogin = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps call verifylogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifylogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginByPhone, "method 'loginByPhone'");
    viewLoginByPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginByQQ, "method 'qqLogin'");
    viewLoginByQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.y, "method 'y'");
    viewY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.y();
      }
    });
    view = Utils.findRequiredView(source, R.id.x, "method 'x'");
    viewX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.x();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot, "method 'forgot'");
    viewForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgot();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of dereferencing the fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // anonymous listeners that reference the activity.
    viewVerifylogin.setOnClickListener(null);
    viewVerifylogin = null;
    viewLoginByPhone.setOnClickListener(null);
    viewLoginByPhone = null;
    viewLoginByQQ.setOnClickListener(null);
    viewLoginByQQ = null;
    viewY.setOnClickListener(null);
    viewY = null;
    viewX.setOnClickListener(null);
    viewX = null;
    viewForgot.setOnClickListener(null);
    viewForgot = null;
  }
}
