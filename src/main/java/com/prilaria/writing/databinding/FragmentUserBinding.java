/*
 * Binds the fragment_user layout, whose root is a LinearLayout, to a set of typed view fields
 * covering rows, labels, icons and a button. inflate creates the hierarchy and delegates to bind;
 * bind looks up every id in a fixed order and, only when all are present, passes them to the
 * private constructor. There is no nested binding here, so each field is a plain view taken
 * straight from the hierarchy. A missing id ends in an exception naming that id, so a returned
 * instance never has a null field.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type; the cast in bind fixes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capital letter of its id, VipEquity, unlike the camel-case fields
   * derived from ids with underscores such as image_right.
   */
  @NonNull
  public final AppCompatTextView VipEquity;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout agreement;

  /**
   * A framework Button rather than an AppCompat widget, so code that reads this field gets exactly
   * that type.
   */
  @NonNull
  public final Button btnTest;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Looked up under the id image_right; the field name is the camel-case form of that id, so
   * renaming the id in the layout also changes this field's name.
   */
  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView jiantou;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final LinearLayout memberCenter;

  @NonNull
  public final RelativeLayout rightsLayout;

  @NonNull
  public final AppCompatTextView rightsText;

  @NonNull
  public final LinearLayout safety;

  @NonNull
  public final LinearLayout share;

  /**
   * Comes from the id text_right, in the same camel-case mapping as imageRight.
   */
  @NonNull
  public final AppCompatTextView textRight;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout userCenter;

  /**
   * Typed as the ShapeLinearLayout widget rather than a plain LinearLayout, so bind fails to
   * compile against any other declared type for userLayout.
   */
  @NonNull
  public final ShapeLinearLayout userLayout;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView vipDate;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipName;

  /**
   * Private and reached only from bind, after all twenty-two child views have been found and
   * null-checked.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView VipEquity, @NonNull LinearLayout about,
      @NonNull LinearLayout agreement, @NonNull Button btnTest, @NonNull LinearLayout feedback,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView jiantou, @NonNull AppCompatTextView login,
      @NonNull LinearLayout memberCenter, @NonNull RelativeLayout rightsLayout,
      @NonNull AppCompatTextView rightsText, @NonNull LinearLayout safety,
      @NonNull LinearLayout share, @NonNull AppCompatTextView textRight,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout userCenter,
      @NonNull ShapeLinearLayout userLayout, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView vipDate, @NonNull AppCompatImageView vipIcon,
      @NonNull AppCompatTextView vipName) {
    this.rootView = rootView;
    this.VipEquity = VipEquity;
    this.about = about;
    this.agreement = agreement;
    this.btnTest = btnTest;
    this.feedback = feedback;
    this.icon = icon;
    this.imageRight = imageRight;
    this.jiantou = jiantou;
    this.login = login;
    this.memberCenter = memberCenter;
    this.rightsLayout = rightsLayout;
    this.rightsText = rightsText;
    this.safety = safety;
    this.share = share;
    this.textRight = textRight;
    this.titleLayout = titleLayout;
    this.userCenter = userCenter;
    this.userLayout = userLayout;
    this.userName = userName;
    this.vipDate = vipDate;
    this.vipIcon = vipIcon;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards means the parent, when given, only
    // influences layout parameters during inflation.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from a layout with all these ids, provided the root is a
   * LinearLayout.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to build the exception; the block's final
    // statement returns, so control only reaches the code after it on failure.
    missingId: {
      id = R.id.VipEquity;
      AppCompatTextView VipEquity = ViewBindings.findChildViewById(rootView, id);
      if (VipEquity == null) {
        break missingId;
      }

      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id here is image_right while the local and field use imageRight, so searching the
      // layout by field name will not find this view.
      id = R.id.image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.jiantou;
      AppCompatImageView jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.memberCenter;
      LinearLayout memberCenter = ViewBindings.findChildViewById(rootView, id);
      if (memberCenter == null) {
        break missingId;
      }

      id = R.id.rightsLayout;
      RelativeLayout rightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsLayout == null) {
        break missingId;
      }

      id = R.id.rightsText;
      AppCompatTextView rightsText = ViewBindings.findChildViewById(rootView, id);
      if (rightsText == null) {
        break missingId;
      }

      id = R.id.safety;
      LinearLayout safety = ViewBindings.findChildViewById(rootView, id);
      if (safety == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text_right;
      AppCompatTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userCenter;
      LinearLayout userCenter = ViewBindings.findChildViewById(rootView, id);
      if (userCenter == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ShapeLinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipDate;
      AppCompatTextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) {
        break missingId;
      }

      // The order is fixed: if vipIcon and vipName were both absent, the exception would name
      // vipIcon, because lookup stops at the first null.
      id = R.id.vipIcon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipName;
      AppCompatTextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; swapping two views of
      // the same type, such as two LinearLayout rows, would still compile but bind the wrong
      // views.
      return new FragmentUserBinding((LinearLayout) rootView, VipEquity, about, agreement, btnTest,
          feedback, icon, imageRight, jiantou, login, memberCenter, rightsLayout, rightsText, safety,
          share, textRight, titleLayout, userCenter, userLayout, userName, vipDate, vipIcon, vipName);
    }
    // id keeps the value of the lookup that failed; getResourceName returns its full
    // package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
