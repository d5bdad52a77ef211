/*
 * Shows the signed-in user's account screen, where the user can bind a phone number, email address
 * or QQ account, set a nickname, change the password, copy the login key, log out or close the
 * account. The fields are painted from UserHelper's cached profile by refreshUserInfoView. After a
 * phone or email binding succeeds, refreshUserInfo fetches the profile again, stores it in
 * UserHelper and repaints. Phone binding is split between item_phone, which asks the SMS SDK for a
 * code, and the handler registered in initData, which starts the popup's countdown, so the popup
 * is kept in inputPhoneDialog between the two. QQ binding runs qqLogin, loginQQListener,
 * getQQUserInfo, qqInfoListener and loginApp in that order, and all of them share mTencent.
 */
package com.prilaria.writing.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prilaria.baseapp.app.ButterknifeAppActivity;
import com.prilaria.promisex.PromiseX;
import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.ThemeUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.other.ContextExtend;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.helper.LoginHelper;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.popup.CloseAccountPopup;
import com.prilaria.writing.user.popup.EditEmailPopup;
import com.prilaria.writing.user.popup.EditPasswordPopup;
import com.prilaria.writing.user.popup.EditPhonePopup;
import com.prilaria.writing.user.popup.SetUserNamePopup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

public class UserCenterActivity extends ButterknifeAppActivity {

    /**
     * These seven views are assigned by the generated binding class when the layout is bound and
     * set back to null by its unbind, so they can only be used between those two points.
     */
    @BindView(R.id.logo)
    AppCompatImageView logo;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.userPhoneTv)
    AppCompatTextView userPhoneTv;
    @BindView(R.id.userEmailTv)
    AppCompatTextView userEmailTv;
    @BindView(R.id.userNameTv)
    AppCompatTextView userNameTv;
    /**
     * qqTv and wxTv show the bound QQ and wx nicknames, or "未绑定" (not bound) when there is no id.
     */
    @BindView(R.id.qqTv)
    AppCompatTextView qqTv;
    @BindView(R.id.wxTv)
    AppCompatTextView wxTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    private String TAG = "UserCenterActivity";
    /**
     * Popup from the latest phone-binding attempt. It is set in item_phone's first callback and
     * read by the SMS handler in initData to start its countdown, so it stays null until the user
     * first requests a code.
     */
    private EditPhonePopup inputPhoneDialog;

    @Override
    protected void initView() {
        // Puts the title layout under the status bar and picks dark status-bar icons only when the
        // app is not in dark theme, so the icons stay readable on the background.
        ImmersionBar.with(this)
                .reset()
                .titleBar(findViewById(R.id.titleLayout))
                .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
                .statusBarDarkFont(ContextExtend.isDarkThemeJava(this) ? false : true)
                .init();

        Glide.with(this)
                .load(R.drawable.ic_logo)
                .transform(new CircleCrop())
                .into(logo);
        // A transparent title bar with no divider line lets the screen background show through
        // under the immersive status bar.
        titlebar.setBackgroundColor(Color.TRANSPARENT);
        titlebar.setLineVisible(false);
        // Fills the fields from the cached profile at once, before any network refresh.
        refreshUserInfoView();
        postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    @Override
    protected void initData() {
        // One SMS SDK handler serves the whole life of the activity and is removed in onDestroy.
        // startTimer is posted with runOnUiThread so it runs on the main thread, whichever thread
        // delivers the event.
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                System.out.println("afterEvent," + event + "," + result + "," + data);
                // Only a completed get-code event starts the countdown. Other completed events are
                // ignored, and any result other than complete shows data as a toast.
                if (result == SMSSDK.RESULT_COMPLETE) {//回调完成
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //开启计时
                        runOnUiThread(() -> inputPhoneDialog.startTimer());
                    }
                } else {
                    // String.valueOf turns a null data into the text "null" rather than throwing.
                    ToastUtils.showShort(String.valueOf(data));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initData so that no SMS events reach a finished
        // activity. This call removes every registered handler, not only this one.
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Created lazily in qqLogin and then reused. It holds the access token and open id that
     * loginQQListener stores and that getQQUserInfo and qqInfoListener read.
     */
    Tencent mTencent = null;
    UserInfo mInfo = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //QQ登录结果回调
        Tencent.onActivityResultData(requestCode, resultCode, data, loginQQListener);
    }

    /**
     * A listener that ignores every event, so subclasses such as loginQQListener override only the
     * events they need. Errors, cancels and warnings are dropped without a message.
     */
    public class SimpleIUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    }

    //获取用户信息
    IUiListener qqInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // Last QQ step: takes the avatar URL (figureurl_qq_2) and the nickname from the
            // profile JSON and sends them, with the stored open id, to loginApp. A missing key, or
            // a response that is not JSON, ends in the catch and shows "code 3".
            try {
                JSONObject object = (JSONObject) o;
                String icon = object.getString("figureurl_qq_2");
                String nickName = object.getString("nickname");
                loginApp(mTencent.getOpenId(), icon, nickName, "qq");
            } catch (Exception e) {
                ToastUtils.showShort("登录失败：code 3");
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    };


    /**
     * Needs the token and open id that loginQQListener set on mTencent. The profile result is
     * delivered to qqInfoListener.
     */
    void getQQUserInfo() {
        mInfo = new UserInfo(this, mTencent.getQQToken());
        mInfo.getUserInfo(qqInfoListener);
    }

    //实现IUiListener回调接口
    IUiListener loginQQListener = new SimpleIUiListener() {
        @Override
        public void onComplete(Object response) {
            // First QQ step after login. A null response shows "code 1".
            if (null == response) {
                ToastUtils.showShort("登录失败：code 1");
                return;
            }
            try {
                JSONObject jsonResponse = (JSONObject) response;
                // An empty JSON object is ignored with no message. The token, expiry and open id
                // are set on mTencent before getQQUserInfo runs because that request is built from
                // the token. A missing key shows "code 2".
                if (null != jsonResponse && jsonResponse.length() != 0) {
                    String accessToken = jsonResponse.getString("access_token");
                    String expires = jsonResponse.getString("expires_in");
                    String openId = jsonResponse.getString("openid");
                    //设置SDK相关信息
                    mTencent.setAccessToken(accessToken, expires);
                    mTencent.setOpenId(openId);
                    getQQUserInfo();
                }
            } catch (Exception e) {
                //异常错误
                ToastUtils.showShort("登录失败：code 2");
            }
        }
    };


    /**
     * Sends the QQ identity to bindApp with type "qq" while a loading popup is shown. The popup is
     * dismissed on both the success path and the error path. On code 200 the response data is cast
     * to the profile entity and its qq and wx nicknames are shown, with "未绑定" when the id is null.
     * Any other code shows the server message in an alert. Only the two labels change here;
     * UserHelper's cached profile is left as it is.
     */
    private void loginApp(String openId, String icon, String nickName, String type) {
        LoadingPopupView view = new XPopup.Builder(this).asLoading("正在绑定");
        view.show();
        final HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("avatar", icon);
        map.put("nickname", nickName);
        map.put("type", type);
        HttpClient.getApi()
                .bindApp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    view.dismiss();
                    if (response.getCode() != 200) {
                        alert(response.getMsg());
                        return;
                    }
                    com.prilaria.writing.user.entity.UserInfo userInfo = (com.prilaria.writing.user.entity.UserInfo) response.getData();
                    Timber.d("loginApp userInfo %s", userInfo);
                    qqTv.setText(userInfo.getQqid() == null ? "未绑定" : userInfo.getQq_nick());
                    wxTv.setText(userInfo.getWxid() == null ? "未绑定" : userInfo.getWx_nick());
                }, e -> {
                    e.printStackTrace();
                    view.dismiss();
                });
    }


    @Override
    @OnClick({R.id.bindEmail, R.id.bindPhone, R.id.amendPass, R.id.wx, R.id.closeAccount, R.id.loginOut, R.id.key, R.id.qq, R.id.setUserName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindEmail:
                item_email();
                break;
            case R.id.bindPhone:
                item_phone();
                break;
            case R.id.amendPass:
                item_pass();
                break;
            case R.id.closeAccount:
                item_destroy();
                break;
            case R.id.loginOut:
                loginOut();
                break;
            case R.id.key:
                userCopy();
                break;
            case R.id.setUserName:
                item_nick();
                break;
            case R.id.qq:
                qqLogin();
                break;
            case R.id.wx:
                break;
        }
    }


    /**
     * Opens the phone popup with two callbacks. The first runs when the user asks for a code: it
     * checks the number with forgetPassByPhoneQuery. A 200 reply means the number already belongs
     * to an account, so it is refused. Any other code resets the popup timer and asks the SMS SDK
     * to send a code. The countdown starts later, in the initData handler.
     */
    void item_phone() {
        LoadingPopupView view = new XPopup.Builder(this).asLoading("加载中");
        EditPhonePopup.apply(this,
                "绑定手机号",
                PromiseX.when(inputPhoneDialog -> {
                    // Stores the popup so the SMS handler in initData can reach it, since that
                    // handler has no other reference to it.
                    this.inputPhoneDialog = inputPhoneDialog;
                    view.show();
                    HttpClient.getApi()
                            .forgetPassByPhoneQuery(inputPhoneDialog.getPhone())
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(response -> {
                                view.dismiss();
                                if (response.getCode() == 200) {
                                    toast("该手机号已经绑定过其它账号");
                                } else {
                                    inputPhoneDialog.resetTimer();
                                    // "86" is the dialing country code given to the SMS SDK along
                                    // with the number.
                                    SMSSDK.getVerificationCode("11046434", "86", inputPhoneDialog.getPhone());
                                }
                            }, e -> {
                                view.dismiss();
                                toast(e.toString());
                            });
                }),
                PromiseX.when(popup -> {
                    final HashMap<String, String> map = new HashMap<>();
                    map.put("phone", popup.getPhone());
                    map.put("code", popup.getCode());
                    HttpClient.getApi()
                            .bindPhone(map)
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(response -> {
                                if (response.getCode() == 200) {
                                    userPhoneTv.setText(popup.getPhone());
                                    popup.getBasePopupView().dismiss();
                                    if (!response.isPass()) {
                                        // The dialog cannot be cancelled, so the only way out is
                                        // the button, which opens the password popup.
                                        new AlertDialog.Builder(this)
                                                .setTitle("提示")
                                                .setCancelable(false)
                                                .setMessage("您还未设置密码，请立即设置密码。")
                                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        item_pass();
                                                    }
                                                })
                                                .show();
                                    }
                                    refreshUserInfo();
                                } else {
                                    toast("验证码错误");
                                }

                            }, e -> toast(e.toString()));
                }));
    }

    /**
     * Replaces UserHelper's cached profile with the server copy and repaints the fields. Errors
     * are only printed, so the fields keep their old values.
     */
    void refreshUserInfo() {
        HttpClient.getApi()
                .info()
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    UserHelper.setUserInfo(response.getData());
                    refreshUserInfoView();
                }, Throwable::printStackTrace);
    }

    /**
     * Clears the login state and closes this screen, then starts whichever activity LoginHelper
     * returns.
     */
    void loginOut() {
        UserHelper.loginOut();
        this.finish();
        startActivity(new Intent(this, LoginHelper.getLoginSuccessGotoActivity()));
    }

    /**
     * Shows the login key, which is getUser() of the cached profile. The text goes to the
     * clipboard only when the user taps the positive button.
     */
    void userCopy() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("复制成功")
                .setMessage("您的登录秘钥为：" + UserHelper.getUserInfo().getUser() + "，已为您复制到剪贴板")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(UserHelper.getUserInfo().getUser());
                    }
                }).show();
    }


    /**
     * Same two-callback shape as item_phone, but the server sends the code. forgetPassByEmailQuery
     * checks the address, and 200 means it is already used. Otherwise sendEmailCode runs, and on
     * success the popup starts its own timer and stores the returned data as a check value.
     */
    void item_email() {
        LoadingPopupView view = new XPopup.Builder(this).asLoading("加载中");
        EditEmailPopup.apply(this, "绑定邮箱", PromiseX.when(popup -> {
            view.show();
            HttpClient.getApi()
                    .forgetPassByEmailQuery(popup.getEmail())
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        // The loading popup is dismissed in every branch of both nested requests,
                        // so it never stays on screen.
                        if (response.getCode() == 200) {
                            view.dismiss();
                            toast("该邮箱已经绑定过其它账号");
                        } else {
                            HttpClient.getApi()
                                    .sendEmailCode(popup.getEmail())
                                    .compose(RxPlugin.fromNewToMainThread())
                                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                    .subscribe(response1 -> {
                                        view.dismiss();
                                        if (response1.getCode() == 200) {
                                            popup.startTimer();
                                            // The server's check value must be kept, because the
                                            // submit callback sends it back to bindEmail along
                                            // with the email and the code.
                                            popup.setCheck(response1.getData());
                                        } else {
                                            toast("发送验证码失败");
                                        }
                                    }, e -> {
                                        view.dismiss();
                                        toast("邮箱被其它人绑定");
                                    });
                        }
                    }, e -> {
                        view.dismiss();
                        toast(e.toString());
                    });
        }), PromiseX.when(popup -> {
            final HashMap<String, String> map = new HashMap<>();
            map.put("email", popup.getEmail());
            map.put("code", popup.getCode());
            map.put("check", popup.getCheck());
            HttpClient.getApi()
                    .bindEmail(map)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            userEmailTv.setText(popup.getEmail());
                            popup.getBasePopupView().dismiss();
                            if (!response.isPass()) {
                                new AlertDialog.Builder(this)
                                        .setTitle("提示")
                                        .setCancelable(false)
                                        .setMessage("您还未设置密码，请立即设置密码。")
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                item_pass();
                                            }
                                        })
                                        .show();
                            }
                            refreshUserInfo();
                        } else {
                            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                    });
        }));
    }

    void item_pass() {
        EditPasswordPopup.apply(this);
    }

    /**
     * The confirm callback of the close-account popup logs out and finishes this screen. Unlike
     * loginOut, it does not start another activity.
     */
    void item_destroy() {
        new XPopup.Builder(this)
                .autoDismiss(true)
                .asCustom(new CloseAccountPopup(this, () -> {
                    UserHelper.loginOut();
                    this.finish();
                }))
                .show();
    }

    /**
     * Only the label is updated with the name the popup returns; UserHelper's cached profile is
     * not changed here.
     */
    void item_nick() {
        SetUserNamePopup.apply(this, PromiseX.when(name -> {
            userNameTv.setText(name);
        }));
    }

    /**
     * Returns at once when the cached profile already has a QQ id. Otherwise it creates the
     * Tencent instance on first use and starts login with the "all" scope. The result comes back
     * through onActivityResult.
     */
    void qqLogin() {
        if (UserHelper.getUserInfo().getQqid() != null) {
            return;
        }
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), getPackageName());

        }
        mTencent.login(this, "all", loginQQListener);
    }

    @OnClick(R.id.wechatPublicAccount)
    public void wechatPublicAccount() {
    }


    /**
     * Entry point. Without a login it shows "请先登录" (please log in first) and opens the login
     * screen instead.
     */
    public static void startSelf(Context context) {
        if (!UserHelper.isLogin()) {
            com.hjq.toast.ToastUtils.show("请先登录");
            LoginActivity.start(context);
            return;
        }
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value shows "未绑定". The nickname is
     * shown as it is. Nothing is updated when no user is logged in.
     */
    private void refreshUserInfoView() {
        if (UserHelper.isLogin()) {
            userPhoneTv.setText(TextUtils.isEmpty(UserHelper.getUserPhone()) ? "未绑定" : UserHelper.getUserPhone());
            userEmailTv.setText(TextUtils.isEmpty(UserHelper.getUserEmail()) ? "未绑定" : UserHelper.getUserEmail());
            userNameTv.setText(UserHelper.getNickName());
            //qq
            qqTv.setText(TextUtils.isEmpty(UserHelper.getQqid()) ? "未绑定" : UserHelper.getQqNick());
            //wx
            wxTv.setText(TextUtils.isEmpty(UserHelper.getWxid()) ? "未绑定" : UserHelper.getWxNick());
        }
    }


}
