/*
 * Binds the fragment_file_manager layout, whose LinearLayout root holds two ImageButtons, a
 * MagicIndicator, a titlebar LinearLayout and a ViewPager, to typed final fields. inflate produces
 * the view tree and hands it to bind. bind looks up five ids in a fixed order and, only if all are
 * found, calls the private constructor; the first missing id is reported in a
 * NullPointerException. The fields cannot change after construction.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prilaria.writing.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFileManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final ImageButton ivMore;

  /**
   * The field name is camelCase, while its resource id is magic_indicator; the same holds for
   * viewPager and view_pager. Search the layout by the id, not the field name.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout titlebar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFileManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFinish, @NonNull ImageButton ivMore,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout titlebar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done manually next. That step requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFinish;
      // Lookups go ivFinish, ivMore, magic_indicator, titlebar, view_pager. With ivMore and
      // view_pager both absent, for example, the exception names ivMore.
      ImageButton ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The type is inferred from the variable, so a view with id view_pager of another class
      // fails with ClassCastException rather than the missing-id message.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. Reaching this line means all five lookups
      // returned non-null.
      return new FragmentFileManagerBinding((LinearLayout) rootView, ivFinish, ivMore,
          magicIndicator, titlebar, viewPager);
    }
    // id holds whichever lookup broke out, and getResourceName renders it as package:id/name, for
    // example ending in magic_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
