/*
 * Shows the account page of the home screen: login state, VIP tier, the daily writing allowance,
 * and entries to the account, agreements, about, share and feedback screens. Whenever the page
 * becomes visible, and on a RefreshUserInfoEvent, refreshUserInfo fetches the user info, stores it
 * in UserHelper, and then redraws through refreshLoginState and refreshUserState. For VIP users,
 * refreshUserState also calls countUser, whose callback writes the remaining writing count. Sticky
 * login and logout EventBus events update the header stored in LocalConfig and trigger the same
 * redraw. The fragment also implements ThemeStyleManager's ApplyStyle callbacks, which restyle the
 * bars and the user card and then redraw the VIP state. EventBus registration in onCreate is
 * paired with unregistration in onDestroy, along with removal from ThemeStyleManager.
 */
package com.prilaria.writing.ui.fragment.homepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.ButterknifeAppFragment;
import com.prilaria.utils.GlideUtils;
import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.ShareUtils;
import com.prilaria.utils.ThemeUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.event.RefreshUserInfoEvent;
import com.prilaria.writing.helper.ChatHttpHelper;
import com.prilaria.writing.helper.DocumentWritingCountHelper;
import com.prilaria.writing.manager.ThemeStyleManager;
import com.prilaria.writing.model.CountUserModel;
import com.prilaria.writing.model.ResultModel;
import com.prilaria.writing.other.ContextExtend;
import com.prilaria.writing.ui.activity.UserCenterActivity;
import com.prilaria.writing.user.activity.AboutActivity;
import com.prilaria.writing.user.activity.BrowserActivity;
import com.prilaria.writing.user.activity.BuyVipActivity;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.event.LoginEvent;
import com.prilaria.writing.user.event.LoginOutEvent;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.popup.CloseAccountPopup;
import com.prilaria.writing.user.popup.EditPasswordPopup;
import com.prilaria.writing.user.popup.KeFuPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UserV2Fragment extends ButterknifeAppFragment<AppActivity> implements ThemeStyleManager.ApplyStyle {

    /**
     * Views are bound by ButterKnife from fragment_user. refreshLoginState checks only
     * userNameView for null, but it also writes to vipDateView and loginView inside that check, so
     * those views are assumed bound whenever userNameView is.
     */
    @BindView(R.id.login)
    AppCompatTextView loginView;
    @BindView(R.id.userName)
    AppCompatTextView userNameView;
    @BindView(R.id.vipName)
    AppCompatTextView vipNameView;
    @BindView(R.id.vipDate)
    AppCompatTextView vipDateView;
    @BindView(R.id.vipIcon)
    AppCompatImageView vipIconView;
    @BindView(R.id.icon)
    ImageView iconView;
    @BindView(R.id.userLayout)
    ShapeLinearLayout userLayout;
    @BindView(R.id.VipEquity)
    AppCompatTextView vipequityView;
    @BindView(R.id.rightsText)
    AppCompatTextView rightsTextView;
    @BindView(R.id.image_right)
    AppCompatImageView imagerightView;
    @BindView(R.id.text_right)
    AppCompatTextView textrightView;
    @BindView(R.id.rightsLayout)
    RelativeLayout rightsLayout;

    /**
     * Used as the tag for the Log.d calls in the login and logout event handlers.
     */
    private String TAG = "UserV2Fragment";

    /**
     * No arguments Bundle is set, so the fragment reads all of its state from UserHelper and the
     * helpers at run time.
     */
    public static UserV2Fragment newInstance() {
        return new UserV2Fragment();
    }

    /**
     * Registering here, before any view exists, means a sticky LoginEvent or LoginOutEvent can be
     * delivered at once. That is why those handlers update LocalConfig first and then return when
     * there is no view yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Undoes both registrations. The theme registration is made in initView and again on every
     * onFragmentResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ThemeStyleManager.getInstance().removeApplyStyle(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * refreshUserState(1) draws from whatever UserHelper already holds, so the page shows cached
     * state before the network refresh in onResume completes.
     */
    @Override
    protected void initView() {
        refreshUserState(1);
        ThemeStyleManager.getInstance().addApplyStyle(this);
        Button btnTest = findViewById(R.id.btnTest);
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                test();
            }
        });
    }

    /**
     * Shows a toast only when the used count exactly equals the daily limit for the current VIP
     * id. Once the count passes the limit, the equality no longer holds and no toast appears. A
     * dialog then shows the current count.
     */
    private void test(){
        if(DocumentWritingCountHelper.getCount() == UserHelper.getDocumentWritingCount(UserHelper.getVipId())){
            Toast.makeText(requireActivity(), "用完了",Toast.LENGTH_SHORT).show();
        }
        new AlertDialog.Builder(requireActivity())
                .setTitle("Test")
                .setMessage("使用次数: "+String.valueOf(DocumentWritingCountHelper.getCount()))
                .setPositiveButton("使用一次", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Increments the used count, then calls test again. Each press therefore
                        // opens a fresh dialog showing the new count, for example 4 becomes 5.
                        DocumentWritingCountHelper.addCount();
                        test();
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
    }

    /**
     * setImmersionBar runs before the view check. The fragment is added to ThemeStyleManager again
     * on every resume, not only in initView.
     */
    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        setImmersionBar();
        if (getView() == null) {
            return;
        }
        ThemeStyleManager.getInstance().addApplyStyle(this);

    }

    /**
     * Fragments switched with show and hide do not get onResume. Refetching here keeps the page
     * current when its tab is shown again. Hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged hidden %s", hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        refreshUserInfo();
    }

    /**
     * Refetches the user info on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Both style branches apply the same bar setup: the title layout is padded for the status bar,
     * the navigation bar takes the theme color, and dark status-bar icons are used unless the
     * system is in dark mode. Any other style leaves the bars untouched. Exceptions are swallowed,
     * for example requireContext throwing when the fragment is detached.
     */
    private void setImmersionBar() {
        try {
            if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NORMAL) {
                ImmersionBar.with(this)
                        .reset()
                        .titleBar(findViewById(R.id.titleLayout))
                        .navigationBarColorInt(ThemeUtils.getThemeColor(getContext(), com.belnofen.theme.R.color.navigation01_bar_color))
                        .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
                        .init();
            } else if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NEW_SPRING) {
                ImmersionBar.with(this)
                        .reset()
                        .titleBar(findViewById(R.id.titleLayout))
                        .navigationBarColorInt(ThemeUtils.getThemeColor(getContext(), com.belnofen.theme.R.color.navigation01_bar_color))
                        .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
                        .init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sticky, so a login that happened before this fragment registered is still handled. The
     * avatar is stored in LocalConfig even when no view exists. The UI is redrawn only once the
     * fragment is added and has a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (UserHelper.isLogin()) {
            LocalConfig.setHeader(UserHelper.getUserInfo().getAvatar());
        }
        if (!isAdded()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        Log.d(TAG, "onLoginEvent");
        refreshLoginState();
        refreshUserState(3);
    }

    /**
     * Resets the stored header to the bundled default user drawable path before the view checks,
     * so this happens even without a view. The redraw then shows the logged-out state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        LocalConfig.setHeader(GlideUtils.getDrawableResourcePath("ic_header_user"));
        if (!isAdded()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        Log.d(TAG, "LoginOutEvent");
        refreshLoginState();
        refreshUserState(4);
    }

    /**
     * Not sticky: an event posted while this fragment is unregistered is not replayed. It triggers
     * the same fetch as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        if (!isAdded()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        refreshUserInfo();
    }

    /**
     * Returns the first yyyy-mm-dd shaped substring, so a value with a trailing time part yields
     * only the date portion. When nothing matches, the input is returned unchanged. A null input
     * makes the matcher throw, which is caught, so null is returned.
     */
    public static String extractDate(String dateString) {
        try {
            String pattern = "\\d{4}-\\d{2}-\\d{2}";
            java.util.regex.Pattern p = java.util.regex.Pattern.compile(pattern);
            java.util.regex.Matcher m = p.matcher(dateString);
            if (m.find()) {
                return m.group();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * The same button opens the user center when logged in and the login screen otherwise.
     */
    @OnClick({R.id.login})
    public void login() {
        if (UserHelper.isLogin()) {
            UserCenterActivity.startSelf(getContext());
        } else {
            LoginActivity.start(getContext());
        }
    }

    /**
     * A View keeps a single click listener, so this binding and the listener set on rightsLayout
     * in refreshUserState replace each other. Whichever is set last wins.
     */
    @OnClick({R.id.rightsLayout})
    public void memberCenter() {
        BuyVipActivity.start(getContext());
    }

    @OnClick({R.id.userLayout, R.id.icon})
    public void userCenter() {
        UserCenterActivity.startSelf(getContext());
    }

    /**
     * Requires login. Without it, the user gets a toast and the login screen instead of the menu.
     */
    @OnClick({R.id.safety})
    public void safety() {
        if (!UserHelper.isLogin()) {
            ToastUtils.show("请先登录");
            LoginActivity.start(getContext());
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("修改密码");
        list.add("注销用户");
        String[] languages = list.toArray(new String[list.size()]);
        new XPopup.Builder(getContext())
                .isDarkTheme(false)
                .asBottomList("请选择操作", languages, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The menu choice is matched on the label text, so each case label must
                        // stay identical to the string added to the list above.
                        switch (text) {
                            case "修改密码":
                                EditPasswordPopup.apply(getContext());
                                break;
                            case "注销用户":
                                // 打开用户注销弹窗
                                new XPopup.Builder(getContext())
                                        .autoDismiss(true)
                                        .asCustom(new CloseAccountPopup(requireContext(), () -> UserHelper.loginOut()))
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Each option opens a fixed agreement page in BrowserActivity, with the option label as the
     * title.
     */
    @OnClick({R.id.agreement})
    public void agreement() {
        List<String> list = new ArrayList<>();
        list.add("用户协议");
        list.add("隐私协议");
        String[] languages = list.toArray(new String[list.size()]);
        new XPopup.Builder(getContext())
                .isDarkTheme(false)
                .asBottomList("请选择操作", languages, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (text) {
                            case "用户协议":
                                BrowserActivity.open(getContext(), "http://docs.example/user-agreement.txt", "用户协议");
                                break;
                            case "隐私协议":
                                BrowserActivity.open(getContext(), "http://docs.example/privacy-agreement.txt", "隐私协议");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    @OnClick({R.id.about})
    public void about() {
        AboutActivity.start(getContext());
    }

    @OnClick({R.id.share})
    public void share() {
        // Shares the fixed ServerConfig text, passing an empty string as the third argument.
        ShareUtils.share(getContext(), ServerConfig.SHARE_CONTENT, "");
    }

    @OnClick({R.id.feedback})
    public void feedback() {
        new XPopup.Builder(getContext())
                .enableDrag(true)
                .asCustom(new KeFuPopup(getContext()))
                .show();
    }

    /**
     * Passes this fragment to ChatHttpHelper along with a callback that forwards the result to
     * disposeCountUserResult. refreshUserState calls it only for VIP users.
     */
    private void countUser() {
        ChatHttpHelper.countUser(this, new Function1<ResultModel<CountUserModel>, Unit>() {
            @Override
            public Unit invoke(ResultModel<CountUserModel> countUserModelResultModel) {
                disposeCountUserResult(countUserModelResultModel);
                return null;
            }
        });
    }

    /**
     * On failure, only the exception is logged and the rights text keeps its previous value. On
     * success, the remaining count is the daily limit for the VIP id minus the used count, clamped
     * at zero. For example, a limit of 10 with 12 used shows 0 and "10次/日". The arrow and text
     * shown for non-VIP users are hidden.
     */
    private void disposeCountUserResult(ResultModel<CountUserModel> result) {
        if (result.isFailure()) {
            Timber.d("disposeCountUserResult %s", result.getException().toString());

            return;
        }
        Timber.d("disposeCountUserResult %s", result.getData());
        CountUserModel data = result.getData();
        String vipEquityText =
                "当天写作次数剩余:"
                        + nonNegative(UserHelper.getDocumentWritingCount(UserHelper.getVipId()) - DocumentWritingCountHelper.getCount())
                        + "（" + UserHelper.getDocumentWritingCount(UserHelper.getVipId()) + "次/日）\n";
        Log.e("次数:","1："+DocumentWritingCountHelper.getCount());

        vipequityView.setText(vipEquityText);
        textrightView.setVisibility(View.GONE);
        imagerightView.setVisibility(View.GONE);
    }

    /**
     * Clamps negative values to zero, for example -2 becomes 0. Other values pass through
     * unchanged.
     */
    private long nonNegative(long count) {
        return count < 0 ? 0 : count;
    }

    private void refreshUserInfo() {
        refreshUserInfo(false);
    }


    /**
     * The request runs on a new thread and delivers its result on the main thread. AutoDispose
     * ties the subscription to this fragment's lifecycle, so a subscription made in onResume is
     * disposed at the matching onPause. Exceptions in the success path are caught after storing,
     * and network errors are only printed, so the page keeps its last drawn state. Every caller
     * shown here passes isTip as false.
     */
    private void refreshUserInfo(boolean isTip) {
        HttpClient.getApi().info().compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this))
                ).subscribe(response -> {
                    try {
                        Timber.d("刷新用户信息 %s", response.getData());
                        UserHelper.setUserInfo(response.getData());
                        refreshLoginState();
                        refreshUserState(2);
                        if (isTip) {
                            toast("刷新成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Logged in and VIP: a VIP name containing the annual-member label shows the expiry date taken
     * from vipTime, and any other VIP name shows the permanent label. Logged in but not VIP: shows
     * the limit minus the used count, for example a limit of 3 with 1 used gives 2. Logged out:
     * the name shows the login prompt and the date line is hidden. A null VIP name throws, and the
     * outer catch swallows it.
     */
    private void refreshLoginState() {
        try {
            Timber.d("refreshLoginState UserInfo " + UserHelper.getUserInfo());
            Timber.d("refreshLoginState nickName " + UserHelper.getNickName());
            if (UserHelper.isLogin()) {
                if (userNameView != null) {
                    userNameView.setText(UserHelper.getNickName());
                    if (UserHelper.isVip()){
                        String vipName = UserHelper.getVipName();
                        if (vipName.contains("年费会员")) {
                            vipDateView.setText(extractDate(UserHelper.getUserInfo().getVipTime())+"到期");
                            vipDateView.setVisibility(View.VISIBLE);
                            vipDateView.setTextColor(Color.parseColor("#FA4944"));
                        }else{
                            vipDateView.setText("(永久有效)");
                            vipDateView.setVisibility(View.VISIBLE);
                            vipDateView.setTextColor(Color.parseColor("#FA4944"));
                        }
                    }else{
                        String countText =
                                "体验次数:"
                                        + (UserHelper.getDocumentWritingCount(UserHelper.getVipId()) - DocumentWritingCountHelper.getCount())
                                        + "（" + UserHelper.getDocumentWritingCount(UserHelper.getVipId()) + "次/日)";
                        vipDateView.setText(countText);
                        vipDateView.setTextColor(Color.parseColor("#949494"));
                        vipDateView.setVisibility(View.VISIBLE);
                    }
                    loginView.setVisibility(View.GONE);
                }
            } else {
                if (userNameView != null) {
                    userNameView.setText("立即登录");
                    vipDateView.setText("");
                    vipDateView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The id is only written to the log. It marks the caller: 1 initView, 2 after a fetch, 3
     * login, 4 logout, 5 normal style, 6 spring style. VIP users get their avatar, the gold or
     * white badge, and the count request. Other users get the logo, the upsell text, and a rights
     * click that opens BuyVipActivity.
     */
    private void refreshUserState(int id) {
        try {
            Timber.d("refreshUserState id " + id);
            boolean isVip = UserHelper.isVip();
            Timber.d("refreshUserState vip " + isVip);
            if (isVip) {
                if (iconView != null) {
                    Glide.with(requireContext())
                            .load(UserHelper.getUserInfo().getAvatar())
                            .transform(new MultiTransformation(
                                    new CenterCrop(),
                                    new CircleCrop()
                            ))
                            .into(iconView);
                }
                vipIconView.setImageResource(R.drawable.ic_vip_icon_2);
                vipNameView.setText(UserHelper.getVipName());

                // Only these two styles set the icon tint and name color. In the spring style,
                // both are forced to white so they stay visible on the red gradient that
                // applyNewSpringStyle paints.
                if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NORMAL) {
                    vipIconView.setImageTintList(null);
                    vipNameView.setTextColor(Color.parseColor("#CBA152"));
                } else if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NEW_SPRING) {
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.WHITE); // 使用白色
                    vipIconView.setImageTintList(colorStateList);
                    vipNameView.setTextColor(Color.WHITE);
                }

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                };
                rightsLayout.setOnClickListener(onClickListener);
                countUser();
            } else {
                if (iconView != null) {
                    Glide.with(requireContext())
                            .load(R.drawable.ic_logo)
                            .transform(new MultiTransformation(
                                    new CenterCrop(),
                                    new CircleCrop()
                            ))
                            .into(iconView);
                }
                vipequityView.setText("开通会员·享受更多权益");
                textrightView.setVisibility(View.VISIBLE);
                imagerightView.setVisibility(View.VISIBLE);

                vipIconView.setImageResource(R.drawable.ic_vip_icon_1);
                // A logged-in non-VIP user shows their tier name. A logged-out user shows the
                // not-logged-in label.
                vipNameView.setText(UserHelper.isLogin() ? UserHelper.getVipName() : "未登录");

                if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NORMAL) {
                    vipIconView.setImageTintList(null);
                    vipNameView.setTextColor(Color.parseColor("#808080"));
                } else if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NEW_SPRING) {
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.WHITE); // 使用白色
                    vipIconView.setImageTintList(colorStateList);
                    vipNameView.setTextColor(Color.WHITE);
                }
                rightsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyVipActivity.start(getContext());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the simple class name, so every instance of this fragment reports the same tag.
     */
    @Override
    public String applyThemeWindowTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isApplyTheme() {
        // In the spring style the theme is not applied while the system is in dark mode or the
        // fragment has no context. Otherwise it applies only while the fragment is added and has a
        // view.
        if(ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NEW_SPRING){
            if(getContext() == null){
                return false;
            }
            if(ContextExtend.isDarkThemeJava(getContext())){
                return false;
            }
        }
        return isAdded() && getView() != null;
    }

    /**
     * The gradient set by applyNewSpringStyle is cleared first so that the solid white fill can
     * show. refreshUserState(5) then restores the normal-style icon and name colors.
     */
    @Override
    public void applyNormalStyle() {
        setImmersionBar();
        ShapeDrawableBuilder shapeDrawableBuilder = userLayout.getShapeDrawableBuilder();
        shapeDrawableBuilder.clearSolidGradientColors();
        shapeDrawableBuilder.setSolidColor(ThemeUtils.getThemeColor(getContext(), R.color.white));
        shapeDrawableBuilder.intoBackground();
        userNameView.setTextColor(ThemeUtils.getThemeColor(getContext(), R.color.black));
        refreshUserState(5);
    }

    /**
     * Paints the user card with a three-stop red gradient and turns the name white.
     * refreshUserState(6) then whitens the VIP icon and name to match.
     */
    @Override
    public void applyNewSpringStyle() {
        setImmersionBar();
        ShapeDrawableBuilder shapeDrawableBuilder = userLayout.getShapeDrawableBuilder();
        shapeDrawableBuilder.setSolidGradientColors(Color.parseColor("#EC4343"),Color.parseColor("#E23030"),Color.parseColor("#DF2A2A"));
        shapeDrawableBuilder.intoBackground();
        userNameView.setTextColor(Color.WHITE);
        ColorStateList colorStateList = ColorStateList.valueOf(Color.WHITE);
        refreshUserState(6);
    }
}
