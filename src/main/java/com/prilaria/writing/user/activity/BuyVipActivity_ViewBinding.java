/*
 * The constructor looks up views by id in source, stores nine of them in the target's fields and
 * attaches four debounced click listeners that call the target's handlers. It keeps the four
 * clicked views in its own fields only so that unbind can detach them. unbind nulls the target's
 * fields and removes the listeners, after which the target must not use those views. Lookups run
 * in a fixed order, so if one view is missing or has the wrong type, the exception leaves the
 * fields bound before it already set.
 */
package com.prilaria.writing.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.recycleview.NoScrollRecyclerView;

/**
 * Binds BuyVipActivity's @BindView fields and its four @OnClick handlers; unbind reverses it.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BuyVipActivity target;

  /**
   * Held only so unbind can remove the listener; unbind nulls the target's contentView first, so
   * this separate reference is still needed at that point.
   */
  private View viewContent;

  private View viewClose;

  private View viewPay;

  private View viewActivateCode;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws; the description string names the field or
    // method in that error.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", AppCompatTextView.class);
    // content is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentView' and method 'userNotice'");
    target.contentView = Utils.castView(view, R.id.content, "field 'contentView'", AppCompatTextView.class);
    viewContent = view;
    // A DebouncingOnClickListener ignores a click that follows another one before the main looper
    // re-enables clicks, so a quick double tap calls userNotice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userNotice();
      }
    });
    target.vipDateView = Utils.findRequiredViewAsType(source, R.id.vipDate, "field 'vipDateView'", AppCompatTextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", NoScrollRecyclerView.class);
    target.shopsRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopsRecyclerView, "field 'shopsRecyclerView'", RecyclerView.class);
    // close, pay and activateCode are click targets only; none of them is stored in a field of the
    // target.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.activateCode, "method 'activateCode'");
    viewActivateCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateCode();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.userName = null;
    target.title = null;
    target.moneyView = null;
    target.contentView = null;
    target.vipDateView = null;
    target.mFlowLayout = null;
    target.recycler = null;
    target.shopsRecyclerView = null;

    // Removing the listeners stops these views from holding the target through the anonymous
    // listeners, which capture it.
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewActivateCode.setOnClickListener(null);
    viewActivateCode = null;
  }
}
