/*
 * Bottom sheet that confirms account deletion. The confirm button calls userDestroy, and on a 200
 * reply the sheet clears the stored user, opens the screen LoginHelper names, runs the optional
 * callback and dismisses itself. Any other code shows the server's message in a toast.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.R;
import com.prilaria.writing.user.helper.LoginHelper;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CloseAccountPopup extends BottomPopupView {
    Runnable runnable;

    public CloseAccountPopup(Context context, Runnable runnable) {
        super(context);
        this.runnable = runnable;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        View root = findViewById(R.id.root);
        // Only the two top corners are rounded, 30 px each, which suits a sheet rising from the
        // bottom.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
        findViewById(R.id.confrim).setOnClickListener(view -> {
            // AutoDispose ends the subscription with the popup's lifecycle, so a late reply does
            // not act on a view that is gone. On a failed request String.valueOf turns a null
            // error message into the text "null", so the toast never gets a null string.
            HttpClient.getApi().userDestroy().compose(RxPlugin.fromNewToMainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            UserHelper.setUserInfo(null);
                            getContext().startActivity(new Intent(getContext(), LoginHelper.getLoginSuccessGotoActivity()));
                            if (runnable != null) runnable.run();
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    },e -> Toast.makeText(getContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show());
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_close_account;
    }
}
