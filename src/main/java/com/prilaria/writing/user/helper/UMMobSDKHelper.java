/*
 * Runs the Umeng one-tap phone-number login and falls back to SMS login when it fails.
 * submitPolicy performs one-time setup: it picks a UI type from the launching intent, builds the
 * UMVerifyHelper through verify, then builds the auth page config. verify's listener starts
 * prefetching when the environment check succeeds. getLoginToken installs a second listener that
 * sends the returned token to the backend and opens the success screen, or shows an SMS-login
 * prompt on failure. All state lives in static fields shared by every caller, so submitPolicy must
 * run before getLoginToken, which dereferences mUIConfig and mPhoneNumberAuthHelper without null
 * checks.
 */
package com.prilaria.writing.user.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.http.Response;
import com.prilaria.writing.user.popup.SmsLoginPopup;
import com.prilaria.writing.user.um.AuthPageConfig;
import com.prilaria.writing.user.um.BaseUIConfig;
import com.prilaria.writing.user.um.Constant;
import com.prilaria.writing.user.um.ExecutorManager;
import com.prilaria.writing.user.um.MockRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * All members are static, so one helper, listener, UI config and dialog are shared by every
 * activity that calls in.
 */
public class UMMobSDKHelper {

    private static final String TAG = "UMMobSDKHelper";

    /**
     * Starts true and is set to false only by the failure callback of the environment check in
     * verify.
     */
    private static boolean sdkAvailable = true;
    // 认证管理对象
    private static UMVerifyHelper mPhoneNumberAuthHelper;
    // 授权页面各种事件回调
    private static UMTokenResultListener mTokenResultListener;
    // 加载框
    private static ProgressDialog mProgressDialog;
    // UI配置
    private static AuthPageConfig mUIConfig;
    // 界面类型
    private static Constant.UI_TYPE mUIType;

    /**
     * Set only at the end of submitPolicy, so later calls keep the helper and UI config built for
     * the first activity.
     */
    public static boolean isSdkInitialized = false;

    public static void submitPolicy(AppCompatActivity appCompatActivity) {
        // A repeated call returns here, so it does not create a second helper or config.
        if(isSdkInitialized) {
            return;
        }
        // 获取框架主题行对应的位置
        int idx = appCompatActivity.getIntent().getIntExtra("theme", 0);
        // The extra is used as an ordinal: a missing extra gives 0 and the first UI_TYPE, while
        // theme 2 gives the third; an index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        mUIType = Constant.UI_TYPE.values()[idx];
        // Must run before BaseUIConfig.init, because init receives mPhoneNumberAuthHelper, which
        // verify assigns.
        UMMobSDKHelper.verify(appCompatActivity);

        mUIConfig = BaseUIConfig.init(mUIType, appCompatActivity, mPhoneNumberAuthHelper);

        isSdkInitialized = true;
    }

    /**
     * 环境检查
     */
    public static void verify(AppCompatActivity appCompatActivity) {
        // 获取一个实例
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(appCompatActivity, mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Parsing errors are printed and swallowed, so a malformed result simply skips the
                // prefetch.
                try {
                    Log.i(TAG, "checkEnvAvailable：" + s);
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Only result code 600024 starts the prefetch, with a timeout of 5000; other
                    // success codes are just logged.
                    if ("600024".equals(tokenRet.getCode())) {
                        UMMobSDKHelper.accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Failure only clears sdkAvailable and logs; getLoginToken can still be called
                // afterwards.
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
            }
        });
        //检查当前网络环境是否支持认证
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * Applies a fixed builder config straight to the helper, so verify must have run first or this
     * throws NullPointerException. On API 26 (VERSION_CODES.O) the page uses
     * SCREEN_ORIENTATION_BEHIND, and on every other level it uses sensor portrait.
     */
    public static void configLoginTokenPort() {
        mPhoneNumberAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyState(false) //隐私条款1默认状态   取消
                .setCheckboxHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)//状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity","out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                        ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());
    }

    /**
     * 预取号
     */
    private static void accelerateLoginPage(int timeout) {
        // 检查 mPhoneNumberAuthHelper 是否已初始化
        if (mPhoneNumberAuthHelper == null) {
            // Guards against a call made before verify has created the helper.
            Log.e(TAG, "mPhoneNumberAuthHelper is null, skipping accelerateLoginPage.");
            return;
        }

        // Both outcomes release the pre-login listener, so it is not kept after a single result.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e(TAG, "预取号成功: " + vendor);
                mPhoneNumberAuthHelper.releasePreLoginResultListener();
            }

            @Override
            public void onTokenFailed(String vendor, String s1) {
                Log.e(TAG, "预取号失败：" + ", " + s1);
                mPhoneNumberAuthHelper.releasePreLoginResultListener();
            }
        });
    }

    /**
     * The activity is captured by the listener and dialogs below, so an invalid one stops the
     * whole request here.
     */
    public static void getLoginToken(int timeout, AppCompatActivity activity) {
        // 检查 Activity 是否有效
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e(TAG, "Activity is not valid, skipping token request.");
            return;
        }

        // Configures the auth page before the listener is set and the token is requested;
        // mUIConfig is null unless submitPolicy has run.
        mUIConfig.configAuthPage();

        // 设置授权页面各种事件回调
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String jsonString) {
                // Runs on every success callback, including the one that only reports the page was
                // shown.
                hideLoadingDialog();

                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(jsonString);
                    // Code 600001 is only logged and falls through, because the callback fires
                    // again later with the token.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + jsonString);
                    }
                    // Only code 600000 carries the token used for the backend login below.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：" + tokenRet.getCode());
                        // 如果不需要获取手机号码，只用于登录验证，这里就拿到token之后提交给后端就行了。
                        getResultWithToken(tokenRet.getToken(), activity);

                        // The UI config is released as soon as the token arrives, before the
                        // backend replies.
                        mUIConfig.release();

                        //登录验证
                        String token = tokenRet.getToken();
                        JSONObject param = new JSONObject();
                        param.putOpt("token",token);
                        param.putOpt("appkey", UMUtils.getAppkey(activity));
                        param.putOpt("verifyId", mPhoneNumberAuthHelper.getVerifyId(activity));
                        Log.d("verifyLogin","token received");
                        Log.d("verifyLogin","appkey:"+UMUtils.getAppkey(activity));
                        Log.d("verifyLogin","verifyId:"+mPhoneNumberAuthHelper.getVerifyId(activity));

                        // The backend request sends only the token and the app key.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("token", token);
                        params.put("appkey", UMUtils.getAppkey(activity));

                        // The request runs on a new thread and delivers its result on the main
                        // thread; AutoDispose ties the subscription to the activity's lifecycle.
                        HttpClient.getApi().umPhoneVerifyLogin(params)
                                .compose(RxPlugin.fromNewToMainThread())
                                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                                .subscribe((Consumer<Response>) response -> {
                                    // A non-200 code shows the server message and leaves the
                                    // listener installed and the activity open.
                                    if(response.getCode() != 200) {
                                        ToastUtils.show(response.getMsg());
                                        return;
                                    }
                                    // Assumes the response data is a UserInfo; any other type
                                    // throws ClassCastException inside the subscriber.
                                    UserHelper.setUserInfo((UserInfo) response.getData());
                                    LoginHelper.gotoLoginSuccessActivity(activity);
                                    activity.finish();
                                    // Clearing the listener and the static field drops the last
                                    // shown references to this callback, which captures the
                                    // finishing activity.
                                    mPhoneNumberAuthHelper.setAuthListener(null);
                                    mTokenResultListener = null;
                                    Log.d("请求","登录成功:"+response.getMsg());
                                }, (Consumer<Throwable>) e->{
                                    Log.d("请求","登录失败:"+e);
                                    ToastUtils.show("登录失败：" + e.toString());
                                });

                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String jsonString) {
                Log.e(TAG, "获取token失败：" + jsonString);
                hideLoadingDialog();

                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(jsonString);

                    // Every code except 700000 shows the SMS-login prompt; a 700000 code closes
                    // the page silently.
                    if (!"700000".equals(tokenRet.getCode())) {
                        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("温馨提示")
                                .setMessage("一键登录失败，请选择其他登录方式")
                                .setPositiveButton("短信登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new XPopup.Builder(activity)
                                                .asCustom(new SmsLoginPopup(activity))
                                                .show();
                                    }
                                }).create();
                        dialog.show();
                        // The button is recoloured after show(), since AlertDialog creates its
                        // buttons only when first shown.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after every failure, even when parsing threw, so the auth page is always
                // closed and the config released.
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();
            }
        });

        // The token request starts before the loading dialog is shown; each callback above hides
        // that dialog.
        mPhoneNumberAuthHelper.getLoginToken(activity, timeout);
        showLoadingDialog("正在唤起授权页", activity);
    }

    /**
     * Reuses the one shared dialog: it is shown only when mProgressDialog has been assigned and is
     * not already showing.
     */
    private static void showLoadingDialog(String message, AppCompatActivity activity) {
        // 检查 Activity 是否运行中
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e(TAG, "Activity is not running, cannot show dialog.");
            return;
        }

        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    /**
     * A null dialog is ignored, so the callbacks may call this whether or not anything was shown.
     */
    private static void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The token lookup runs on an ExecutorManager thread, and the auth page is then closed on the
     * UI thread.
     */
    private static void getResultWithToken(final String token, final AppCompatActivity activity) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                // 当需要后端服务器接入或使用自己的业务服务时，可使用服务器模拟该接口
                //调用后把token传给你们的服务器，再从服务器掉接口获取，防止aes秘钥泄露导致的隐患。
                //这里我只是在客户端本地模拟
                MockRequest.getPhoneNumber(token);
                // quitLoginPage is posted back to the UI thread because the background runnable
                // cannot touch the auth page's views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 授权页面拉起后请使用如下接口关闭授权页面
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }
}
