/*
 * Binds the user center layout, a RelativeLayout root with eighteen required children kept in
 * public final fields. bind walks the children in a fixed order, with one nested null check per
 * child, and calls the private constructor only when every lookup succeeded. Both inflate
 * overloads build the layout from resources and hand the root to bind. A view inflated elsewhere
 * can be passed to bind directly. Ten of the children are LinearLayouts and five are
 * AppCompatTextViews, which constrains how the constructor must be called.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public final class ActivityUserCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout amendPass;
    @NonNull
    public final LinearLayout bindEmail;
    @NonNull
    public final LinearLayout bindPhone;
    @NonNull
    public final LinearLayout closeAccount;
    @NonNull
    public final LinearLayout key;
    /**
     * A ShapeButton from the com.hjq.shape library. A view of another class under loginOut fails
     * the typed lookup in bind.
     */
    @NonNull
    public final ShapeButton loginOut;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final LinearLayout qq;
    @NonNull
    public final AppCompatTextView qqTv;
    @NonNull
    public final LinearLayout setUserName;
    /**
     * Typed as the TitleBar widget from the com.hjq.bar library, so the view under titlebar in
     * this layout must be that class. In the login layout, the same id name is bound as a
     * RelativeLayout.
     */
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final LinearLayout top;
    @NonNull
    public final AppCompatTextView userEmailTv;
    @NonNull
    public final AppCompatTextView userNameTv;
    @NonNull
    public final AppCompatTextView userPhoneTv;
    @NonNull
    public final LinearLayout wechatPublicAccount;
    @NonNull
    public final LinearLayout wx;
    @NonNull
    public final AppCompatTextView wxTv;
    /**
     * Private root, returned by getRoot as a RelativeLayout. The cast in bind guarantees the type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Eighteen positional view arguments follow the root. Because ten are LinearLayouts and five
     * are AppCompatTextViews, swapping, say, userNameTv and userEmailTv still compiles yet binds
     * each field to the other's view. The single call in bind must match this order.
     */
    private ActivityUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amendPass, @NonNull LinearLayout bindEmail, @NonNull LinearLayout bindPhone, @NonNull LinearLayout closeAccount, @NonNull LinearLayout key, @NonNull ShapeButton loginOut, @NonNull AppCompatImageView logo, @NonNull LinearLayout qq, @NonNull AppCompatTextView qqTv, @NonNull LinearLayout setUserName, @NonNull TitleBar titlebar, @NonNull LinearLayout top, @NonNull AppCompatTextView userEmailTv, @NonNull AppCompatTextView userNameTv, @NonNull AppCompatTextView userPhoneTv, @NonNull LinearLayout wechatPublicAccount, @NonNull LinearLayout wx, @NonNull AppCompatTextView wxTv) {
        this.rootView = rootView;
        this.amendPass = amendPass;
        this.bindEmail = bindEmail;
        this.bindPhone = bindPhone;
        this.closeAccount = closeAccount;
        this.key = key;
        this.loginOut = loginOut;
        this.logo = logo;
        this.qq = qq;
        this.qqTv = qqTv;
        this.setUserName = setUserName;
        this.titlebar = titlebar;
        this.top = top;
        this.userEmailTv = userEmailTv;
        this.userNameTv = userNameTv;
        this.userPhoneTv = userPhoneTv;
        this.wechatPublicAccount = wechatPublicAccount;
        this.wx = wx;
        this.wxTv = wxTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so it always equals the id of the lookup that just
        // ran. When one returns null, control leaves the nested ifs with i naming that child, and
        // no later child is tried. For example, a layout with amendPass through qq but lacking
        // qqTv gives i equal to R.id.qqTv at the throw.
        int i = R.id.amendPass;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // so the root's own id plays no part in these lookups.
        LinearLayout amendPass = ViewBindings.findChildViewById(view, R.id.amendPass);
        if (amendPass != null) {
            i = R.id.bindEmail;
            LinearLayout bindEmail = ViewBindings.findChildViewById(view, R.id.bindEmail);
            if (bindEmail != null) {
                i = R.id.bindPhone;
                LinearLayout bindPhone = ViewBindings.findChildViewById(view, R.id.bindPhone);
                if (bindPhone != null) {
                    i = R.id.closeAccount;
                    LinearLayout closeAccount = ViewBindings.findChildViewById(view, R.id.closeAccount);
                    if (closeAccount != null) {
                        i = R.id.key;
                        LinearLayout key = ViewBindings.findChildViewById(view, R.id.key);
                        if (key != null) {
                            i = R.id.loginOut;
                            ShapeButton loginOut = ViewBindings.findChildViewById(view, R.id.loginOut);
                            if (loginOut != null) {
                                i = R.id.logo;
                                AppCompatImageView logo = ViewBindings.findChildViewById(view, R.id.logo);
                                if (logo != null) {
                                    i = R.id.qq;
                                    LinearLayout qq = ViewBindings.findChildViewById(view, R.id.qq);
                                    if (qq != null) {
                                        i = R.id.qqTv;
                                        AppCompatTextView qqTv = ViewBindings.findChildViewById(view, R.id.qqTv);
                                        if (qqTv != null) {
                                            i = R.id.setUserName;
                                            LinearLayout setUserName = ViewBindings.findChildViewById(view, R.id.setUserName);
                                            if (setUserName != null) {
                                                i = R.id.titlebar;
                                                TitleBar titlebar = ViewBindings.findChildViewById(view, R.id.titlebar);
                                                if (titlebar != null) {
                                                    i = R.id.top;
                                                    LinearLayout top = ViewBindings.findChildViewById(view, R.id.top);
                                                    if (top != null) {
                                                        i = R.id.userEmailTv;
                                                        AppCompatTextView userEmailTv = ViewBindings.findChildViewById(view, R.id.userEmailTv);
                                                        if (userEmailTv != null) {
                                                            i = R.id.userNameTv;
                                                            AppCompatTextView userNameTv = ViewBindings.findChildViewById(view, R.id.userNameTv);
                                                            if (userNameTv != null) {
                                                                i = R.id.userPhoneTv;
                                                                AppCompatTextView userPhoneTv = ViewBindings.findChildViewById(view, R.id.userPhoneTv);
                                                                if (userPhoneTv != null) {
                                                                    i = R.id.wechatPublicAccount;
                                                                    LinearLayout wechatPublicAccount = ViewBindings.findChildViewById(view, R.id.wechatPublicAccount);
                                                                    if (wechatPublicAccount != null) {
                                                                        i = R.id.wx;
                                                                        LinearLayout wx = ViewBindings.findChildViewById(view, R.id.wx);
                                                                        if (wx != null) {
                                                                            i = R.id.wxTv;
                                                                            AppCompatTextView wxTv = ViewBindings.findChildViewById(view, R.id.wxTv);
                                                                            if (wxTv != null) {
                                                                                // Built only after all eighteen lookups succeeded.
                                                                                // The cast of the root to RelativeLayout happens
                                                                                // last, so a wrong root type fails here with a
                                                                                // ClassCastException even when every child exists.
                                                                                return new ActivityUserCenterBinding((RelativeLayout) view, amendPass, bindEmail, bindPhone, closeAccount, key, loginOut, logo, qq, qqTv, setUserName, titlebar, top, userEmailTv, userNameTv, userPhoneTv, wechatPublicAccount, wx, wxTv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name from getResourceName(i), pointing at the
        // first child in lookup order that the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attach off, so the result stands alone until the caller
        // adds its root somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup is passed so the inflater can build layout parameters for it, while
        // attachToRoot stays false so the returned view is the layout root rather than viewGroup.
        // Otherwise bind would be handed the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_user_center, viewGroup, false);
        // Adding the view here after inflating gives the same attachment as attachToRoot true. z
        // true with a null viewGroup throws a NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
