/*
 * Binds the activity_buy2_vip layout to twenty-three public final fields: twenty-two descendants
 * of a ConstraintLayout root, plus the root itself exposed as main. inflate creates the hierarchy
 * and passes it to bind. bind looks each child up by id in field-declaration order and builds the
 * binding only after every lookup succeeds. The views come from the platform, AppCompat, CardView,
 * RecyclerView, the com.hjq.shape and com.nex3z.flowlayout libraries and the app's
 * NoScrollRecyclerView. Each element in the layout must be of the declared class or a subclass for
 * the typed assignments to hold.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.recycleview.NoScrollRecyclerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.nex3z.flowlayout.FlowLayout;

public final class ActivityBuy2VipBinding implements ViewBinding {
  /**
   * Refers to the same object as main; it is kept separately so getRoot can return it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activateCode;

  @NonNull
  public final TextView activateCode2;

  @NonNull
  public final AppCompatTextView chajiaText;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout kefuLayout;

  @NonNull
  public final ShapeLinearLayout layout1;

  /**
   * Not found by id: bind assigns the root view here, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout moreShops;

  @NonNull
  public final ShapeButton pay;

  @NonNull
  public final CardView payLayout;

  /**
   * Declared as the app's NoScrollRecyclerView, so the recycler element must be that class or a
   * subclass, whereas shopsRecyclerView accepts any RecyclerView.
   */
  @NonNull
  public final NoScrollRecyclerView recycler;

  @NonNull
  public final RecyclerView shopsRecyclerView;

  @NonNull
  public final ShapeLinearLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVipName2;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final AppCompatTextView upgradeText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatTextView userNotice;

  /**
   * Receives the root followed by all twenty-three fields in declaration order. It is private, so
   * instances come only from bind, after each view has been checked.
   */
  private ActivityBuy2VipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activateCode, @NonNull TextView activateCode2,
      @NonNull AppCompatTextView chajiaText, @NonNull AppCompatTextView content,
      @NonNull FrameLayout flHead, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout kefuLayout, @NonNull ShapeLinearLayout layout1,
      @NonNull ConstraintLayout main, @NonNull TextView money, @NonNull LinearLayout moreShops,
      @NonNull ShapeButton pay, @NonNull CardView payLayout, @NonNull NoScrollRecyclerView recycler,
      @NonNull RecyclerView shopsRecyclerView, @NonNull ShapeLinearLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvVipName2, @NonNull TextView tvVipTime,
      @NonNull LinearLayout upgradeLayout, @NonNull AppCompatTextView upgradeText,
      @NonNull TextView userName, @NonNull AppCompatTextView userNotice) {
    this.rootView = rootView;
    this.activateCode = activateCode;
    this.activateCode2 = activateCode2;
    this.chajiaText = chajiaText;
    this.content = content;
    this.flHead = flHead;
    this.flowLayout = flowLayout;
    this.kefuLayout = kefuLayout;
    this.layout1 = layout1;
    this.main = main;
    this.money = money;
    this.moreShops = moreShops;
    this.pay = pay;
    this.payLayout = payLayout;
    this.recycler = recycler;
    this.shopsRecyclerView = shopsRecyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvVipName2 = tvVipName2;
    this.tvVipTime = tvVipTime;
    this.upgradeLayout = upgradeLayout;
    this.upgradeText = upgradeText;
    this.userName = userName;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuy2VipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must then add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuy2VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same attached result, while letting
    // this method return the root view rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_buy2_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuy2VipBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so at any break id identifies the view that was not
    // found. The break jumps straight to the error path after the block.
    missingId: {
      id = R.id.activateCode;
      AppCompatTextView activateCode = ViewBindings.findChildViewById(rootView, id);
      if (activateCode == null) {
        break missingId;
      }

      id = R.id.activateCode2;
      TextView activateCode2 = ViewBindings.findChildViewById(rootView, id);
      if (activateCode2 == null) {
        break missingId;
      }

      id = R.id.chajiaText;
      AppCompatTextView chajiaText = ViewBindings.findChildViewById(rootView, id);
      if (chajiaText == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.kefuLayout;
      LinearLayout kefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuLayout == null) {
        break missingId;
      }

      id = R.id.layout1;
      ShapeLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so the root
      // itself cannot be found that way. It is cast and used directly, which needs no null check.
      // A root of another type throws ClassCastException here, once the eight earlier lookups have
      // passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moreShops;
      LinearLayout moreShops = ViewBindings.findChildViewById(rootView, id);
      if (moreShops == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payLayout;
      CardView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      NoScrollRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shopsRecyclerView;
      RecyclerView shopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ShapeLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVipName2;
      TextView tvVipName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName2 == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      AppCompatTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNotice;
      AppCompatTextView userNotice = ViewBindings.findChildViewById(rootView, id);
      if (userNotice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as main, and both casts target
      // ConstraintLayout, so the two fields always refer to one object.
      return new ActivityBuy2VipBinding((ConstraintLayout) rootView, activateCode, activateCode2,
          chajiaText, content, flHead, flowLayout, kefuLayout, layout1, main, money, moreShops, pay,
          payLayout, recycler, shopsRecyclerView, tabLayout, toolbar, tvVipName2, tvVipTime,
          upgradeLayout, upgradeText, userName, userNotice);
    }
    // The name is resolved through the root view's resources. For example, a missing pay view,
    // after money and moreShops were found, reports pay's full resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
