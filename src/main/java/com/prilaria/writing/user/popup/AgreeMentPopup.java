/*
 * Centre dialog showing the user and privacy agreements. Tapping a link in the text opens the
 * matching document in BrowserActivity. Agreeing closes the dialog and then runs the caller's
 * Runnable, and declining exits the app.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.AutoLinkStyleTextView;
import com.prilaria.writing.user.activity.BrowserActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class AgreeMentPopup extends CenterPopupView {

    private AutoLinkStyleTextView autoLinkStyleTextView;
    private Runnable runnable;

    public AgreeMentPopup(Context context, Runnable runnable) {
        super(context);
        this.runnable = runnable;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        autoLinkStyleTextView = findViewById(R.id.textView);
        autoLinkStyleTextView.setOnClickCallBack(position -> {
            // Position is the index of the tapped link in the text: 0 opens the user agreement, 1
            // the privacy policy, and any other position does nothing.
            if (position == 0) {
                BrowserActivity.open(getContext(), "http://legal.example/user-agreement.txt", "用户协议");
            } else if (position == 1) {
                BrowserActivity.open(getContext(), "http://legal.example/privacy-agreement.txt", "隐私政策");
            }
        });
        findViewById(R.id.agree).setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs; the Runnable is called without a
            // null check, so callers must pass one.
            dismiss();
            runnable.run();
        });
        findViewById(R.id.disAgree).setOnClickListener(view -> {
            AppUtils.exitApp();
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the dialog at 80% of the app height; an app height of 1600 px gives at most 1280
        // px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agree;
    }
}
