/*
 * Binds the user page's views to the fields of a UserV2Fragment and routes taps on them to its
 * methods, following the Butterknife Unbinder contract. The constructor looks up each view by id
 * in the inflated source. It either stores the view in a target field, attaches a debounced click
 * listener that calls a target method, or does both. unbind() must then be called once, when the
 * view hierarchy goes away, to release those references.
 */
package com.prilaria.writing.ui.fragment.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilaria.writing.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class UserV2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks the bindings as already
     * cleared.
     */
    private UserV2Fragment target;

    /**
     * Kept only so unbind() can detach the listeners from the views that receive clicks.
     */
    private View userNameClickView;
    private View userLayoutClickView;
    private View memberCenterView;
    private View userCenterView;
    private View safetyView;
    private View agreementView;
    private View aboutView;
    private View shareView;
    private View feedbackView;

    public UserV2Fragment_ViewBinding(final UserV2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.userName, "field 'userNameView' and method 'login'");
        // castView checks that the found view has the type the field expects and fails with the
        // same kind of descriptive error if it does not.
        target.userNameView = Utils.castView(view, R.id.userName, "field 'userNameView'", AppCompatTextView.class);
        userNameClickView = view;
        // Butterknife's debouncing listener disables clicks until a posted task re-enables them on
        // the main thread, so two quick taps call login() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        target.vipDateView = Utils.findRequiredViewAsType(source, R.id.vipDate, "field 'vipDateView'", AppCompatTextView.class);
        target.vipIconView = Utils.findRequiredViewAsType(source, R.id.vipIcon, "field 'vipIconView'",AppCompatImageView.class);
        target.vipNameView = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipNameView'", AppCompatTextView.class);
        target.rightsTextView = Utils.findRequiredViewAsType(source, R.id.rightsText, "field 'rightsTextView'", AppCompatTextView.class);
        target.loginView = Utils.findRequiredViewAsType(source, R.id.login, "field 'loginView'", AppCompatTextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);

        // This view and the userCenter row below both call target.userCenter(), so two views lead
        // to the same screen.
        view = Utils.findRequiredView(source, R.id.userLayout, "field 'userLayout' and method 'userCenter'");
        target.userLayout = Utils.castView(view, R.id.userLayout, "field 'userLayout'", ShapeLinearLayout.class);
        userLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userCenter();
            }
        });
        target.rightsLayout = Utils.findRequiredViewAsType(source, R.id.rightsLayout, "field 'rightsLayout'", RelativeLayout.class);

        target.vipequityView = Utils.findRequiredViewAsType(source, R.id.VipEquity, "field 'vipequityView'", AppCompatTextView.class);
        target.textrightView = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textrightView'", AppCompatTextView.class);
        target.imagerightView = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imagerightView'", AppCompatImageView.class);


        // From here on the views are looked up only to receive clicks, and no target field is
        // assigned.
        memberCenterView = Utils.findRequiredView(source, R.id.memberCenter, "method 'memberCenter'");
        memberCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.memberCenter();
            }
        });
        userCenterView = Utils.findRequiredView(source, R.id.userCenter, "method 'userCenter'");
        userCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userCenter();
            }
        });
        safetyView = Utils.findRequiredView(source, R.id.safety, "method 'safety'");
        safetyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.safety();
            }
        });

        agreementView = Utils.findRequiredView(source, R.id.agreement, "method 'agreement'");
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.agreement();
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.about, "method 'about'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.about();
            }
        });
        shareView = Utils.findRequiredView(source, R.id.share, "method 'share'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.share();
            }
        });

        feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'feedback'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.feedback();
            }
        });

    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the fragment.
        UserV2Fragment target = this.target;
        // A second call to unbind() fails here instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it no longer points at a view hierarchy that is
        // being torn down.
        target.userNameView = null;
        target.vipDateView = null;
        target.vipIconView = null;
        target.vipNameView = null;
        target.rightsTextView = null;
        target.loginView = null;
        target.iconView = null;
        target.userLayout = null;
        target.rightsLayout = null;
        target.vipequityView = null;
        target.textrightView = null;
        target.imagerightView = null;

        // The anonymous listeners capture target, so each one is removed before the view reference
        // is dropped.
        userNameClickView.setOnClickListener(null);
        userNameClickView = null;
        userLayoutClickView.setOnClickListener(null);
        userLayoutClickView = null;
        memberCenterView.setOnClickListener(null);
        memberCenterView = null;
        userCenterView.setOnClickListener(null);
        userCenterView = null;
        safetyView.setOnClickListener(null);
        safetyView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
