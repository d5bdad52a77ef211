/*
 * Runs a sign-in screen with account or email password sign-in on two swipeable tabs, a token
 * sign-in, an SMS sign-in popup, QQ sign-in and password recovery by email or phone. The main
 * button calls register first and then, for accepted codes, login, sending paramType as "user" or
 * "email" according to the visible tab. Text watchers on both tabs write into the shared fields
 * inputUser and inputPass, and a tab switch reloads them from the page now shown. QQ sign-in runs
 * in order: loginQQListener stores the token on mTencent, getQQUserInfo fetches the profile, then
 * loginApp posts it to the backend. An SMSSDK handler registered in initData and removed in
 * onDestroy starts the phone recovery popup's countdown once a code is sent.
 */
package com.prilaria.writing.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prilaria.baseapp.app.ButterknifeAppActivity;
import com.prilaria.promisex.PromiseX;
import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.ThemeUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.other.ContextExtend;
import com.prilaria.writing.ui.widget.SmoothCheckBox;
import com.prilaria.writing.user.helper.LoginHelper;
import com.prilaria.writing.user.helper.UMMobSDKHelper;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.popup.EditEmailPopup;
import com.prilaria.writing.user.popup.EditPhonePopup;
import com.prilaria.writing.user.popup.SmsLoginPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belnofen.base.ViewPagerAdapter;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;

import timber.log.Timber;

public class LoginActivity extends ButterknifeAppActivity {
    /**
     * The label of this button changes with the selected tab in onPageSelected.
     */
    private AppCompatTextView loginButton;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    /**
     * Holds the text of whichever tab is visible, kept current by the text watchers and by
     * onPageSelected; both start empty, so the button refuses until something is typed.
     */
    private String inputUser = "";
    private String inputPass = "";
    /**
     * Sent with both register and login; starts as "user" to match tab 0, because no page-change
     * event fires for the first page.
     */
    private String paramType = "user";

    /**
     * Created lazily in qqLogin and reused afterwards; loginQQListener stores the access token and
     * open id on it, and later steps read them back.
     */
    Tencent mTencent = null;
    UserInfo mInfo = null;

    /**
     * Stays null until a phone recovery query succeeds, so the SMS handler skips the timer call
     * before then.
     */
    private EditPhonePopup inputPhoneDialog;

    @Override
    protected void initView() {
        // The title bar is padded below the status bar, and status bar icons are dark only when
        // the app is not in its dark theme.
        ImmersionBar.with(this)
                .reset()
                .titleBar(findViewById(R.id.titleLayout))
                .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
                .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
                .fullScreen(true)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        loginButton = findViewById(R.id.login);
        // One loading popup is built per initView call and reused on every tap, shown before the
        // request and dismissed in both callbacks.
        final LoadingPopupView view = new XPopup.Builder(getContext()).asLoading("正在登录");
        findViewById(R.id.login).setOnClickListener(v -> {
            // The agreement checkbox must be ticked before any network call is made.
            if (!((SmoothCheckBox) findViewById(R.id.scb))
                    .isChecked()) {
                com.hjq.toast.ToastUtils.show("请先阅读并同意相关政策、协议");
                return;
            }
            // Only emptiness is checked, so whitespace-only input still goes to the server.
            if (inputUser.isEmpty() || inputPass.isEmpty()) {
                com.hjq.toast.ToastUtils.show("请输入完整的用户名密码");
                return;
            }
            view.show();
            // Registration always runs first. The subscription is bound to the lifecycle through
            // AutoDispose, so callbacks stop once the activity is destroyed.
            HttpClient.getApi()
                    .register(inputUser, inputPass, paramType)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(response -> {
                        view.dismiss();
                        Timber.d("register code %s msg %s", response.getCode(), response.getMsg());
                        // Code 200, 405 or 4005 all continue to login with the same credentials.
                        // For example, a register reply of 405 still calls login(inputUser,
                        // inputPass). Any other code shows the server message and stops.
                        if (response.getCode() == 200 || response.getCode() == 405 || response.getCode() == 4005) {
                            login(inputUser, inputPass);
                        } else {
                            com.hjq.toast.ToastUtils.show("注册失败：" + response.getMsg());
                        }
                    }, throwable -> {
                        view.dismiss();
                        com.hjq.toast.ToastUtils.show("登录失败：" + throwable.toString());
                    });
        });
    }

    @Override
    protected void initData() {
        // The title order must match the page order in initViewPager, because onPageSelected maps
        // index 0 to "user" and index 1 to "email".
        List<String> list = new ArrayList<>();
        list.add("用户名登录");
        list.add("邮箱登录");
        initMagicIndicator(list);
        initViewPager();
        // The event handler switches to the UI thread before touching the popup or showing a
        // toast.
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // Among completed events only the get-code event is acted on, by starting the
                // recovery popup's countdown. Any non-complete result shows the text of data as a
                // long toast.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(() -> {
                            if (inputPhoneDialog != null) {
                                inputPhoneDialog.startTimer();
                            }
                        });
                    }
                } else {
                    runOnUiThread(() -> Toast.makeText(LoginActivity.this, data.toString(), Toast.LENGTH_LONG).show());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every registered handler, not just this one, matching the single registration in
        // initData.
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Builds its own loading popup. Code 200 stores the response data as the current user, opens
     * the success screen and finishes this activity; any other code shows only the server message.
     */
    private void login(String user, String pass) {
        final LoadingPopupView view = new XPopup.Builder(getContext()).asLoading("正在登录");
        view.show();
        HttpClient.getApi()
                .login(user, pass, paramType)
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(response -> {
                    view.dismiss();
                    if (response.getCode() != 200) {
                        com.hjq.toast.ToastUtils.show(response.getMsg());
                    } else {
                        UserHelper.setUserInfo(response.getData());
                        LoginHelper.gotoLoginSuccessActivity(getContext());
                        ((Activity) getContext()).finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.dismiss();
                    com.hjq.toast.ToastUtils.show("登录失败：" + throwable.toString());
                });
    }

    /**
     * Both pages are inflated from the same layout and differ only by hint; their position in the
     * list decides the paramType later chosen.
     */
    private void initViewPager() {
        List<View> list = new ArrayList<>();
        View userPage = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_login, null);
        ((EditText) userPage.findViewById(R.id.user)).setHint("输入用户名");
        ((EditText) userPage.findViewById(R.id.user)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                inputUser = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((EditText) userPage.findViewById(R.id.pass)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                inputPass = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same wiring as the user page; the shared fields are what make the button's check and
        // request work on either tab.
        View emailPage = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_login, null);
        ((EditText) emailPage.findViewById(R.id.user)).setHint("输入邮箱");
        ((EditText) emailPage.findViewById(R.id.user)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                inputUser = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((EditText) emailPage.findViewById(R.id.pass)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                inputPass = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        list.add(userPage);
        list.add(emailPage);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(list);
        mViewPager.setAdapter(viewPagerAdapter);
        // With two pages and a limit of one, both pages stay attached, so their EditText text
        // survives swipes and can be read back in onPageSelected.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int j) {
            }

            // Reload from the page now shown, because the fields still hold the previous tab's
            // text. For example, after typing "alice" on tab 0 and swiping to an empty tab 1,
            // inputUser becomes "" and the button refuses until an email is typed.
            public void onPageSelected(int i) {
                View page = list.get(i);
                inputUser = ((EditText) page.findViewById(R.id.user)).getText().toString();
                inputPass = ((EditText) page.findViewById(R.id.pass)).getText().toString();
                // Tab 0 sends "user" and labels the button for register or login; tab 1 sends
                // "email" with a plain login label.
                if (i == 0) {
                    loginButton.setText("注册/登录");
                    paramType = "user";
                } else if (i == 1) {
                    paramType = "email";
                    loginButton.setText("登录");
                }
            }

            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The navigator draws one title per entry, and tapping a title moves the pager to that index.
     */
    private void initMagicIndicator(final List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(mMagicIndicator.getContext());
        // A pivot of 0.25 keeps the selected title about a quarter of the width from the left when
        // the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return titleList.size();
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFAAAAAA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF2B6CFE"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(Color.parseColor("#FF2B6CFE"));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // bind keeps the indicator in step with swipes. The explicit onPageSelected(0) highlights
        // the first title, because no event is sent for the pager's initial page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mMagicIndicator.onPageSelected(0);
    }

    @OnClick(R.id.verifylogin)
    void verifylogin() {
        // If the helper's initialized flag is false, submitPolicy runs first, then the token
        // request is made with 5000 and this activity.
        if (!UMMobSDKHelper.isSdkInitialized) {
            UMMobSDKHelper.submitPolicy(this);
        }
        UMMobSDKHelper.getLoginToken(5000, this);

    }

    @OnClick(R.id.loginByPhone)
    void loginByPhone() {
        // The SMS sign-in popup carries its own flow; nothing here waits on its result.
        new XPopup.Builder(this)
                .asCustom(new SmsLoginPopup(this))
                .show();
    }


    /**
     * Posts the open id, avatar, type and nickname from a third-party sign-in. Code 200 stores the
     * user and finishes like login does; any other code shows an alert with the server message.
     */
    private void loginApp(String openId, final String avatar, final String nickname, final String type) {
        final LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在登录");
        loadingPopupView.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("avatar", avatar);
        map.put("type", type);
        map.put("nickname", nickname);
        // Schedulers are set explicitly here rather than through RxPlugin, with the network on io
        // and callbacks on the main thread.
        HttpClient.getApi().loginWithApp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    loadingPopupView.dismiss();
                    if (response.getCode() != 200) {
                        alert(response.getMsg());
                    } else {
                        // The fully qualified name is needed because the imported UserInfo is the
                        // Tencent class.
                        UserHelper.setUserInfo((com.prilaria.writing.user.entity.UserInfo) response.getData());
                        LoginHelper.gotoLoginSuccessActivity(getContext());
                        finish();
                    }

                }, throwable -> {
                    // The error alert shows the whole request map together with the exception
                    // message.
                    alert(map.toString() + "\n\n" + throwable.getMessage());
                    loadingPopupView.dismiss();
                });

    }

    /**
     * Receives results both from mTencent.login and from the onActivityResult forwarding. A null
     * response shows code 1, an empty JSON object returns silently, and a missing key or a
     * non-JSON response throws, which shows code 2.
     */
    IUiListener loginQQListener = new SimpleIUiListener() {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.showShort("登录失败：code 1");
                return;
            }
            try {
                JSONObject jsonResponse = (JSONObject) response;
                if (jsonResponse.length() == 0) {
                    return;
                }
                String accessToken = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                String openID = jsonResponse.getString("openid");
                // The token and open id must be set before getQQUserInfo, which builds UserInfo
                // from mTencent.getQQToken(), and before loginApp, which reads getOpenId().
                mTencent.setAccessToken(accessToken, expires);
                mTencent.setOpenId(openID);

                getQQUserInfo();

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("登录失败：code 2");
            }
        }

    };

    void getQQUserInfo() {
        // Replaces mInfo on each call; the result arrives in qqInfoListener.
        mInfo = new UserInfo(this, mTencent.getQQToken());
        mInfo.getUserInfo(qqInfoListener);
    }

    /**
     * Reads figureurl_qq_2 as the avatar and nickname, then signs in to the backend with type
     * "qq"; any missing key or cast failure shows code 3.
     */
    IUiListener qqInfoListener = new SimpleIUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject jsonResponse = (JSONObject) response;
                String avatar = jsonResponse.getString("figureurl_qq_2");
                String nickname = jsonResponse.getString("nickname");
                loginApp(mTencent.getOpenId(), avatar, nickname, "qq");

            } catch (Exception e) {
                ToastUtils.showShort("登录失败：code 3");
            }
        }
    };

    @OnClick(R.id.loginByQQ)
    void qqLogin() {
        if (mTencent == null) {
            // The instance is created once per activity. The following null check guards against
            // createInstance returning null, which would skip the login call.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), getPackageName());
        }
        if (mTencent != null) {
            mTencent.login(this, "all", loginQQListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Tencent SDK with the same listener, so a completed login
        // reaches loginQQListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginQQListener);
    }

    /**
     * Base listener for the QQ callbacks: it only logs, so errors, cancels and warnings produce no
     * message on screen; the two subclasses override onComplete only.
     */
    class SimpleIUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Timber.d("SimpleIUiListener onComplete");
        }

        @Override
        public void onError(UiError uiError) {
            Timber.d("SimpleIUiListener onError %s", uiError.toString());
        }

        @Override
        public void onCancel() {
            Timber.d("SimpleIUiListener onCancel");
        }

        @Override
        public void onWarning(int i) {
            Timber.d("SimpleIUiListener onWarning");
        }
    }

    @OnClick(R.id.y)
    void y() {
        // Opens the agreement text in BrowserActivity under the given title; it is reached through
        // the y view.
        BrowserActivity.open(getContext(), "http://docs.example/privacy-agreement.txt", "隐私政策");
    }

    @OnClick(R.id.x)
    void x() {
        // Same as y but for the user agreement text, reached through the x view.
        BrowserActivity.open(getContext(), "http://docs.example/user-agreement.txt", "用户协议");
    }

    @OnClick(R.id.forgot)
    void forgot() {
        new XPopup.Builder(this).asBottomList("找回密码", new String[]{"通过邮箱找回", "手机验证码找回"}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Position 1 opens phone recovery; any other position, including 0, opens email
                // recovery.
                if (position == 1) {
                    forgot_phone();
                } else {
                    forgot_email();
                }
            }
        }).show();
    }

    /**
     * 邮箱找回密码
     */
    private void forgot_email() {
        // Two PromiseX stages drive the popup. The first checks that the email is registered, then
        // sends a code and stores the returned check value with setCheck. The second submits the
        // email, code and that check value, so it depends on the first having succeeded.
        final LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        EditEmailPopup.apply(this, "邮箱找回密码", PromiseX.when(popup -> {
            loadingPopupView.show();
            HttpClient.getApi().forgetPassByEmailQuery(popup.getEmail())
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        // A non-200 reply to the query is treated as an unregistered email, and no
                        // code is sent.
                        if (response.getCode() != 200) {// 查询不到
                            loadingPopupView.dismiss();
                            toast("该邮箱暂无注册");
                        } else {// 去发送
                            // The send request is nested so it runs only after the query succeeds;
                            // the loading popup stays up until it finishes.
                            HttpClient.getApi().sendEmailCode(popup.getEmail())
                                    .compose(RxPlugin.fromNewToMainThread())
                                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                    .subscribe(result -> {
                                        loadingPopupView.dismiss();
                                        if (result.getCode() == 200) {
                                            // The countdown starts only when sending succeeds, so
                                            // a failed send leaves the popup ready to retry.
                                            popup.startTimer();
                                            popup.setCheck(result.getData());
                                        } else {
                                            toast("发送验证码失败");
                                        }
                                    }, throwable -> {
                                        loadingPopupView.dismiss();
                                        toast("该邮箱暂无注册");
                                    });
                        }
                    }, throwable -> {
                        loadingPopupView.dismiss();
                        toast(throwable.toString());
                    });
        }), PromiseX.when(popup -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("email", popup.getEmail());
            map.put("code", popup.getCode());
            // The check value is the one saved by setCheck after sendEmailCode.
            map.put("check", popup.getCheck());
            HttpClient.getApi().forgetPassByEmail(map)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            // Newlines in the returned text become <br/> before it is shown. The
                            // popup closes only on success, so a wrong code keeps it open for
                            // another try.
                            BrowserActivity.open(this, response.getData()
                                    .replace("\n", "<br/>"), "邮箱找回密码");
                            popup.getBasePopupView().dismiss();
                        } else {
                            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Toast.makeText(LoginActivity.this, throwable.toString(), Toast.LENGTH_SHORT)
                            .show());
        }));
    }

    /**
     * 手机号找回密码
     */
    void forgot_phone() {
        // Same two-stage pattern as email recovery, but the code goes through SMSSDK. The first
        // stage verifies the phone number, stores the popup in inputPhoneDialog, resets its timer
        // and requests a code for country code "86"; the timer restarts only when the SMS handler
        // reports the code sent.
        final LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        EditPhonePopup.apply(this, "手机号找回密码", PromiseX.when(popup -> {
            loadingPopupView.show();
            HttpClient.getApi().forgetPassByPhoneQuery(popup.getPhone())
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        loadingPopupView.dismiss();
                        if (response.getCode() == 200) {
                            // Must be set before the request so the handler in initData can find
                            // the popup when the send event completes.
                            inputPhoneDialog = popup;
                            popup.resetTimer();
                            SMSSDK.getVerificationCode("YOUR_SMS_TEMPLATE_ID", "86", popup.getPhone());
                        } else {
                            toast("该手机号暂无注册");
                        }
                    }, throwable -> {
                        loadingPopupView.dismiss();
                        toast(throwable.toString());
                    });
        }), PromiseX.when(popup -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", popup.getPhone());
            map.put("code", popup.getCode());
            // Unlike the email path, no check value is sent; only the phone number and code.
            HttpClient.getApi().forgetPassByPhone(map)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(response -> {
                        if (response.getCode() == 200) {
                            // The response text is shown as in email recovery, and the popup stays
                            // open on a wrong code.
                            BrowserActivity.open(this, response.getData().replace("\n", "<br/>"), "手机号找回密码");
                            popup.getBasePopupView().dismiss();
                        } else {
                            toast("验证码错误");
                        }
                    }, throwable -> toast(throwable.toString()));
        }));

    }

    public static void start(Context context) {
        // The activity behind the context is looked up only for logging; a null result does not
        // stop the launch.
        final Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity != null) {
            Timber.d("activity %s", activity.getClass().getName());
        }
        Intent starter = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }
}
