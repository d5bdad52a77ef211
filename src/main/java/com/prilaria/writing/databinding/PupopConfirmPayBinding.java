/*
 * Gives typed access to the twelve child views of the pupop_confirm_pay layout under its
 * FrameLayout root. These include a coupon RecyclerView, a MarqueeTextView, text views and two
 * LinearLayouts. The inflate overloads build the layout and hand its root to bind. bind resolves
 * the children one by one in a fixed order and throws a NullPointerException naming the first one
 * absent. A binding is only created once all twelve lookups succeed.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.MarqueeTextView;

public final class PupopConfirmPayBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns. Unlike some other bindings here, it has no public
   * alias field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final AppCompatTextView couponTips;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout favorableLayout;

  /**
   * Typed as the app's own MarqueeTextView, so the view with this ID in the layout must be that
   * class or a subclass, or the lookup fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final MarqueeTextView favorableText2;

  @NonNull
  public final AppCompatTextView favorableText3;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final LinearLayout pays;

  @NonNull
  public final TextView price;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. The
   * arguments are stored unchanged.
   */
  private PupopConfirmPayBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView couponRv, @NonNull AppCompatTextView couponTips,
      @NonNull TextView description, @NonNull LinearLayout favorableLayout,
      @NonNull MarqueeTextView favorableText2, @NonNull AppCompatTextView favorableText3,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView pay,
      @NonNull LinearLayout pays, @NonNull TextView price) {
    this.rootView = rootView;
    this.close = close;
    this.couponRv = couponRv;
    this.couponTips = couponTips;
    this.description = description;
    this.favorableLayout = favorableLayout;
    this.favorableText2 = favorableText2;
    this.favorableText3 = favorableText3;
    this.money = money;
    this.name = name;
    this.pay = pay;
    this.pays = pays;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static PupopConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so the layout's root rather than parent is
   * returned and bound. If attachToParent is true, the root is then added to parent, which must be
   * non-null.
   */
  @NonNull
  public static PupopConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pupop_confirm_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupopConfirmPayBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup just before it runs, so that after a break it identifies the
    // missing view.
    int id;
    // Every lookup that yields null exits to the throw below. Views after the missing one are
    // never searched, so only the first absence in this order is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.couponRv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.couponTips;
      AppCompatTextView couponTips = ViewBindings.findChildViewById(rootView, id);
      if (couponTips == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favorableLayout;
      LinearLayout favorableLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorableLayout == null) {
        break missingId;
      }

      id = R.id.favorableText2;
      MarqueeTextView favorableText2 = ViewBindings.findChildViewById(rootView, id);
      if (favorableText2 == null) {
        break missingId;
      }

      id = R.id.favorableText3;
      AppCompatTextView favorableText3 = ViewBindings.findChildViewById(rootView, id);
      if (favorableText3 == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pays;
      LinearLayout pays = ViewBindings.findChildViewById(rootView, id);
      if (pays == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The unchecked cast requires a FrameLayout root. Any other root throws ClassCastException
      // even after all twelve children were found.
      return new PupopConfirmPayBinding((FrameLayout) rootView, close, couponRv, couponTips,
          description, favorableLayout, favorableText2, favorableText3, money, name, pay, pays,
          price);
    }
    // For example, if every view but pays is present, the first ten lookups succeed, id holds
    // R.id.pays when its lookup returns null, and the message ends in id/pays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
