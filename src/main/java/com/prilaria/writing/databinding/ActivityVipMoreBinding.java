/*
 * Binds the vip more layout, whose root is a ScrollView holding five required children: two
 * TextViews, an ImageView and two RelativeLayouts. bind looks them up in the order app_card,
 * app_icon, app_name, copy, down and builds the binding only when all are present. Both inflate
 * overloads route through bind.
 */
package com.prilaria.writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.writing.R;

public final class ActivityVipMoreBinding implements ViewBinding {
    @NonNull
    public final TextView appCard;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final RelativeLayout copy;
    @NonNull
    public final RelativeLayout down;
    /**
     * Private root, returned by getRoot as a ScrollView. bind casts the passed view to that type
     * only after the child checks.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * appCard and appName are both TextViews, and copy and down are both RelativeLayouts, so
     * either pair can be swapped without a compile error. Keep the order used in bind.
     */
    private ActivityVipMoreBinding(@NonNull ScrollView rootView, @NonNull TextView appCard, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull RelativeLayout copy, @NonNull RelativeLayout down) {
        this.rootView = rootView;
        this.appCard = appCard;
        this.appIcon = appIcon;
        this.appName = appName;
        this.copy = copy;
        this.down = down;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVipMoreBinding bind(@NonNull View view) {
        // If app_icon is absent, i is R.id.app_icon when control drops to the throw, and app_name,
        // copy and down are never looked up.
        int i = R.id.app_card;
        TextView appCard = ViewBindings.findChildViewById(view, R.id.app_card);
        if (appCard != null) {
            i = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(view, R.id.app_icon);
            if (appIcon != null) {
                i = R.id.app_name;
                TextView appName = ViewBindings.findChildViewById(view, R.id.app_name);
                if (appName != null) {
                    i = R.id.copy;
                    RelativeLayout copy = ViewBindings.findChildViewById(view, R.id.copy);
                    if (copy != null) {
                        i = R.id.down;
                        RelativeLayout down = ViewBindings.findChildViewById(view, R.id.down);
                        if (down != null) {
                            return new ActivityVipMoreBinding((ScrollView) view, appCard, appIcon, appName, copy, down);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityVipMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityVipMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true adds the unattached root to viewGroup after inflation, so viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_vip_more, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
