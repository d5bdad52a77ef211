/*
 * Bottom sheet that logs the user in with a phone number and an SMS code. The send-code button
 * asks SMSSDK for a code. The SDK reports back through an EventHandler registered in onCreate, and
 * when a send completes, the handler restarts a 60-second countdown on that button on the UI
 * thread. The login button requires the agreement checkbox, then calls phoneLogin with the number
 * and code. On code 200 it stores the returned user info, opens the login-success screen and
 * finishes the hosting Activity. onDestroy unregisters the SDK handlers.
 */
package com.prilaria.writing.user.popup;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.widget.SmoothCheckBox;
import com.prilaria.writing.user.activity.BrowserActivity;
import com.prilaria.writing.user.helper.LoginHelper;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SmsLoginPopup extends BottomPopupView {

    public SmsLoginPopup(Context context) {
        super(context);
    }

    /**
     * Static, so one counter is shared by every instance of this class; only the SDK callback
     * resets it to 60.
     */
    private static int timer = 60;

    /**
     * The countdown shows 60 down to 0 with the button disabled. The counter then drops to -1, and
     * the next call re-enables the button with the resend label. Each step is posted on this
     * popup's own view with a one-second delay.
     */
    public void startTimer() {
        if (timer < 0) {
            findViewById(R.id.button3).setEnabled(true);
            ((TextView) findViewById(R.id.button3)).setText("重新发送");
            return;
        }
        findViewById(R.id.button3).setEnabled(false);
        ((TextView) findViewById(R.id.button3)).setText(timer + "");
        postDelayed(() -> {
            timer -= 1;
            startTimer();
        }, 1000);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));

        XPopup.Builder builder = new XPopup.Builder(getContext());

        // A single loading popup is created here and reused by every login attempt. It is shown
        // before each request and dismissed in both the success and error paths, so it never stays
        // up after a reply.
        final LoadingPopupView loadingPopup = builder.asLoading("正在登录");

        findViewById(R.id.cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.login).setOnClickListener(view -> {
            // The checkbox is checked first, so with an unticked box no field validation or
            // request happens at all.
            if (!((SmoothCheckBox) findViewById(R.id.scb)).isChecked()) {
                ToastUtils.show("请先阅读并同意相关政策、协议");
                return;
            }

            // The view with id user holds the phone number and the view with id pass holds the SMS
            // code.
            String phone = ((TextView) findViewById(R.id.user)).getText().toString().trim();
            String code = ((TextView) findViewById(R.id.pass)).getText().toString().trim();
            if (phone.isEmpty() || code.isEmpty()) {
                ToastUtils.show("请输入完整的信息");
                return;
            }
            System.out.println("傻逼蚌埠");
            loadingPopup.show();
            // Bound to the sheet's lifecycle through AutoDispose, so a reply that arrives after
            // the sheet is destroyed is dropped.
            HttpClient.getApi().phoneLogin(phone, code)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe((response) -> {
                        System.out.println("傻逼蚌埠3");
                        loadingPopup.dismiss();
                        if (response.getCode() != 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            // The user info is stored before the success screen opens. The finish
                            // call casts the context to Activity, so this popup must be created
                            // with an Activity context or the cast throws.
                            UserHelper.setUserInfo(response.getData());
                            LoginHelper.gotoLoginSuccessActivity(getContext());
                            ((Activity) getContext()).finish();
                        }
                    }, (error) -> {
                        System.out.println("傻逼蚌埠2");
                        loadingPopup.dismiss();
                        ToastUtils.show("登录失败：" + error.toString());
                    });
        });

        findViewById(R.id.button3).setOnClickListener(view -> {
            String phone = ((TextView) findViewById(R.id.user)).getText().toString().trim();

            // Only the length is checked: any trimmed 11-character string passes, whether or not
            // it is all digits.
            if (phone.length() != 11) {
                ToastUtils.show("请输入正确手机号");
                return;
            }

            // The countdown does not start here. It starts in afterEvent once the SDK reports a
            // completed send, so a failed send leaves the button enabled.
            SMSSDK.getVerificationCode("11046434", "86", phone);

        });

        findViewById(R.id.y).setOnClickListener((view -> {
            BrowserActivity.open(getContext(), "http://app.example/privacy-agreement.txt", "隐私政策");
        }));

        findViewById(R.id.x).setOnClickListener((view -> {
            BrowserActivity.open(getContext(), "http://app.example/user-agreement.txt", "用户协议");
        }));

        // Countdown work is wrapped in runOnUiThread because it touches views. A result other than
        // complete shows the data's string form for any event type, not only code sending.
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                System.out.println("afterEvent," + event + "," + result + "," + data);
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//验证码已发送，开始倒计时
                        ((Activity) getContext()).runOnUiThread(() -> {
                            timer = 60;
                            startTimer();
                        });
                    }
                } else {
                    ToastUtils.show(String.valueOf(data));
                }
            }
        };

        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sms_login;
    }
}
