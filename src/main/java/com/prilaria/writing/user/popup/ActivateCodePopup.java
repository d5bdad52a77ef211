/*
 * A bottom sheet for entering an activation code. onCreate binds the view with ButterKnife and
 * keeps the Unbinder, which onDestroy releases; it also gives root its background. active() reads
 * the code field, sends it with Api.card_active, and handles the reply through AutoDispose. The
 * subscription is tied to the popup's lifecycle, so a reply that arrives after the popup is torn
 * down is dropped.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.R;
import com.prilaria.writing.user.http.HttpClient;

/**
 * Sheet for redeeming a membership activation code. The server's message is shown either way;
 * onActivated runs only when the code was accepted.
 */
public class ActivateCodePopup extends BottomPopupView {
    View root;
    AppCompatEditText activeCodeEdit;

    private final Runnable onActivated;
    private Unbinder mUnbinder;

    public ActivateCodePopup(Context context, Runnable onActivated) {
        super(context);
        this.onActivated = onActivated;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activate_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // The four numbers are corner radii: 30 for the first two corners and 0 for the last two,
        // so the sheet is rounded only on its top edge.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    void active() {
        // getText() can be null, so it is treated as "". Trimming makes a blank entry count as
        // empty: "  " becomes "", which shows the prompt and sends no request.
        String card = activeCodeEdit.getText() == null ? "" : activeCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            ToastUtils.show("请输入激活码");
            return;
        }
        // AutoDispose ends the subscription with the popup's lifecycle, so neither callback
        // touches a popup that has been destroyed.
        HttpClient.getApi().card_active(card)
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(response -> {
                    ToastUtils.show(response.getMsg());
                    if (response.getCode() == 200) {
                        // The sheet closes before onActivated runs. A refused code keeps the sheet
                        // open so the user can correct it.
                        dismiss();
                        if (onActivated != null) {
                            onActivated.run();
                        }
                    }
                }, error -> ToastUtils.show("激活失败：" + error));
    }
}
