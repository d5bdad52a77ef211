/*
 * Binds the login layout by finding fifteen required child views under a LinearLayout root and
 * keeping them in public final fields, so screen code reads them without lookups of its own. Both
 * inflate overloads build the view tree and hand its root to bind, the only caller of the private
 * constructor. A view inflated elsewhere can also be passed to bind directly. Any missing child
 * stops the whole bind, so a finished binding never holds a null field.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.MyViewPager;
import com.prilaria.writing.ui.widget.SmoothCheckBox;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final TextView forgot;
    @NonNull
    public final AppCompatImageView home;
    @NonNull
    public final AppCompatTextView login;
    @NonNull
    public final ImageView loginByPhone;
    @NonNull
    public final ImageView loginByQQ;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final EditText pass;
    @NonNull
    public final SmoothCheckBox scb;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout titlebar;
    @NonNull
    public final EditText user;
    @NonNull
    public final AppCompatTextView verifylogin;
    @NonNull
    public final MyViewPager viewPager;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;
    /**
     * Root of the layout, kept private and returned by getRoot already typed as LinearLayout, so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments are positional and several share a type: forgot, x and y are TextViews, login and
     * verifylogin are AppCompatTextViews, pass and user are EditTexts, and loginByPhone and
     * loginByQQ are ImageViews. Swapping two of the same type still compiles but wires each field
     * to the wrong view, so the call in bind must keep this order.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgot, @NonNull AppCompatImageView home, @NonNull AppCompatTextView login, @NonNull ImageView loginByPhone, @NonNull ImageView loginByQQ, @NonNull MagicIndicator magicIndicator, @NonNull EditText pass, @NonNull SmoothCheckBox scb, @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titlebar, @NonNull EditText user, @NonNull AppCompatTextView verifylogin, @NonNull MyViewPager viewPager, @NonNull TextView x, @NonNull TextView y) {
        this.rootView = rootView;
        this.forgot = forgot;
        this.home = home;
        this.login = login;
        this.loginByPhone = loginByPhone;
        this.loginByQQ = loginByQQ;
        this.magicIndicator = magicIndicator;
        this.pass = pass;
        this.scb = scb;
        this.titleLayout = titleLayout;
        this.titlebar = titlebar;
        this.user = user;
        this.verifylogin = verifylogin;
        this.viewPager = viewPager;
        this.x = x;
        this.y = y;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // i is set to the id of each lookup just before it runs. When a lookup returns null,
        // control falls out of the nested ifs and the exception names exactly that id. For
        // example, if forgot and home are found but login is not, i is R.id.login at the throw and
        // no later ids are tried.
        int i = R.id.forgot;
        // The lookup's generic return type is inferred from the variable. A view with this id but
        // of another class therefore fails here with a ClassCastException instead of returning
        // null.
        TextView forgot = ViewBindings.findChildViewById(view, R.id.forgot);
        if (forgot != null) {
            i = R.id.home;
            AppCompatImageView home = ViewBindings.findChildViewById(view, R.id.home);
            if (home != null) {
                i = R.id.login;
                AppCompatTextView login = ViewBindings.findChildViewById(view, R.id.login);
                if (login != null) {
                    i = R.id.loginByPhone;
                    ImageView loginByPhone = ViewBindings.findChildViewById(view, R.id.loginByPhone);
                    if (loginByPhone != null) {
                        i = R.id.loginByQQ;
                        ImageView loginByQQ = ViewBindings.findChildViewById(view, R.id.loginByQQ);
                        if (loginByQQ != null) {
                            i = R.id.magic_indicator;
                            // The resource id is magic_indicator while the field is
                            // magicIndicator. In the same way, view_pager feeds viewPager, and the
                            // locals editText, smooth, title and verifyCode feed pass, scb,
                            // titleLayout and verifylogin.
                            MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, R.id.magic_indicator);
                            if (magicIndicator != null) {
                                i = R.id.pass;
                                EditText editText = ViewBindings.findChildViewById(view, R.id.pass);
                                if (editText != null) {
                                    i = R.id.scb;
                                    SmoothCheckBox smooth = ViewBindings.findChildViewById(view, R.id.scb);
                                    if (smooth != null) {
                                        i = R.id.titleLayout;
                                        LinearLayout title = ViewBindings.findChildViewById(view, R.id.titleLayout);
                                        if (title != null) {
                                            i = R.id.titlebar;
                                            RelativeLayout titlebar = ViewBindings.findChildViewById(view, R.id.titlebar);
                                            if (titlebar != null) {
                                                i = R.id.user;
                                                EditText user = ViewBindings.findChildViewById(view, R.id.user);
                                                if (user != null) {
                                                    i = R.id.verifylogin;
                                                    AppCompatTextView verifyCode = ViewBindings.findChildViewById(view, R.id.verifylogin);
                                                    if (verifyCode != null) {
                                                        i = R.id.view_pager;
                                                        MyViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            i = R.id.x;
                                                            TextView x = ViewBindings.findChildViewById(view, R.id.x);
                                                            if (x != null) {
                                                                i = R.id.y;
                                                                TextView y = ViewBindings.findChildViewById(view, R.id.y);
                                                                if (y != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root itself is cast to LinearLayout, so a root
                                                                    // of another type fails here even though every child
                                                                    // was found.
                                                                    return new ActivityLoginBinding((LinearLayout) view, forgot, home, login, loginByPhone, loginByQQ, magicIndicator, editText, smooth, title, titlebar, user, verifyCode, viewPager, x, y);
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
        // getResourceName turns the id held in i into its full resource name for the message, so a
        // crash report shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so LayoutInflater can build matching layout parameters.
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. When z is true, the root is added to viewGroup
        // afterwards, so viewGroup must be non-null in that case or addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
