/*
 * Shared base for the one-tap login page styles. It holds the activity, its application context
 * and the verify helper, and gives subclasses helpers for building a page. A static factory picks
 * the style from a type, and the screen size is recomputed in dp for the current orientation.
 * release detaches the listeners and registered views from the helper.
 */
package com.prilaria.writing.user.um;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseUIConfig implements AuthPageConfig {

    public UMVerifyHelper mAuthHelper;
    public Context mContext;
    public Activity mActivity;
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * 初始化
     * @param type 授权页样式
     */
    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        // Only FULL_PORT is handled; any other type leaves config null, and null is returned.
        AuthPageConfig config = null;
        switch (type){
            //全屏竖屏
            case FULL_PORT:
                config = new FullPortConfig(activity, authHelper);
                break;
        }

        return config;
    }

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        this.mActivity = activity;
        // Views built here use the application context rather than the activity.
        this.mContext = mActivity.getApplicationContext();
        this.mAuthHelper = authHelper;
    }


    /**
     * 切换到短信登录页面
     * @param topYOffset 顶部偏移(dp)
     */
    protected View initSwitchView(int topYOffset) {
        TextView mSwitchAccTv = new TextView(mContext);
        // The width wraps the text and the height is a fixed 50dp. The top margin converts the
        // given dp offset to pixels, so topYOffset 100 at density 2 becomes a 200px margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 50));
        layoutParams.setMargins(0, AppUtils.dp2px(mContext, topYOffset), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitchAccTv.setText("切换到短信登录页面");
        mSwitchAccTv.setTextColor(Color.BLACK);
        mSwitchAccTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitchAccTv.setLayoutParams(layoutParams);
        return mSwitchAccTv;

    }

    protected void updateScreenSize(int mCurrentOrientation){
        int mScreenWidthDp;
        int mScreenHeightDp;
        int height = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int width = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND has no direction of its own, so the activity's requested orientation is used
        // instead.
        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND){
            mCurrentOrientation = mActivity.getRequestedOrientation();
        }

        switch (mCurrentOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                // A fixed landscape or portrait request overrides the display's real rotation; any
                // other orientation keeps the display's rotation.
                rotation = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = 2;
                break;
        }

        switch (rotation){
            case 0:
            case 2:
                mScreenWidthDp = width;
                mScreenHeightDp = height;
                break;
            case 1:
            case 3:
                // For rotations 1 and 3, width and height swap: a reading of 360 wide by 780 high
                // is stored as 780 wide by 360 high.
                mScreenWidthDp = height;
                mScreenHeightDp = width;
                break;
            default:
                // Any other rotation value returns early and leaves the stored size unchanged.
                return;
        }

        this.mScreenWidthDp = mScreenWidthDp;
        this.mScreenHeightDp = mScreenHeightDp;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        // Detaches the pre-login, auth and UI-click listeners and removes the registered view and
        // XML configs from the helper.
        this.mAuthHelper.releasePreLoginResultListener();
        this.mAuthHelper.setAuthListener(null);
        this.mAuthHelper.setUIClickListener(null);
        this.mAuthHelper.removeAuthRegisterViewConfig();
        this.mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
