/*
 * Bottom sheet for changing the user's nickname. On confirm, the trimmed name is sent with
 * editNick. Only when the server answers with code 200 does the sheet start an info request to
 * refresh the stored user record, dismiss itself and pass the new name to the caller. Both
 * requests are bound to the sheet's lifecycle through AutoDispose, so their results are dropped
 * once that lifecycle ends. apply is the entry point: it wraps a new instance in an XPopup builder
 * and shows it.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.prilaria.promisex.PromiseX;
import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.R;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;

public class SetUserNamePopup extends BottomPopupView {
    /**
     * Receives the new name only after the server accepts it; it is never called on a refusal or
     * an error.
     */
    PromiseX<String> xCall;

    public SetUserNamePopup(Context context, PromiseX<String> xCall) {
        super(context);
        this.xCall = xCall;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_user_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.confirm).setOnClickListener(view -> {
            // The name is trimmed, so a whitespace-only entry counts as empty and is rejected
            // before any request.
            String name = ((TextView) findViewById(R.id.editUserName)).getText().toString().trim();
            if (name.length() == 0) {
                Toast.makeText(getContext(), "请填写完整", Toast.LENGTH_LONG).show();
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("newNick", name);
            HttpClient.getApi().editNick(data)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(response -> {
                        // A refusal shows the server's message and keeps the sheet open, so the
                        // user can edit and try again.
                        if (response.getCode() != 200) {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        //查询新的用户信息
                        HttpClient.getApi().info()
                                .compose(RxPlugin.fromNewToMainThread())
                                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                                .subscribe(response1 -> {
                                    UserHelper.setUserInfo(response1.getData());
                                }, error -> {
                                    // A failed refresh is only printed. The rename already
                                    // succeeded on the server, so the sheet still closes and the
                                    // callback still runs.
                                    error.printStackTrace();
                                });
                        dismiss();
                        xCall.then(name);
                    }, error -> {
                        Toast.makeText(getContext(), error.toString(), Toast.LENGTH_LONG).show();
                    });
        });
    }

    public static void apply(Context context, PromiseX<String> call) {
        new XPopup.Builder(context)
                .asCustom(new SetUserNamePopup(context, call))
                .show();
    }
}
