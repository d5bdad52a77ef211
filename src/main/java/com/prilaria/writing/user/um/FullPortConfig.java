/*
 * Configures the full-screen portrait one-tap login page on the verify helper. configAuthPage
 * first installs a click listener that logs page events, closes the page on the back button and
 * warns when the terms are unchecked. It then clears previously registered custom views and XML
 * layouts and builds the UI config with offsets, colors, privacy text and orientation. Finally it
 * applies the config with setAuthUIConfig.
 */
package com.prilaria.writing.user.um;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.prilaria.writing.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {
    /**
     * Log tag for each event the click listener logs.
     */
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, UMVerifyHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {

        //授权页控件点击回调
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            // The helper reports each control click as a code plus a JSON payload.
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // Unparseable event JSON leaves this null, and the whole event is then ignored.
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonString);
                } catch (JSONException e) {
                }
                if (null != jsonObj) {
                    switch (code) {
                        // Each branch reads only its own fields; a missing field just skips that
                        // log line.
                        case "700003":
                            try {
                                Log.e(TAG, "checkbox状态变为" + jsonObj.getBoolean("isChecked"));
                            } catch (JSONException e) {
                            }
                            break;
                        case "700004":
                            try {
                                Log.e(TAG, "点击协议，name: " + jsonObj.getString("name") + ", url: " + jsonObj.getString("url"));
                            } catch (JSONException e) {
                            }
                            break;
                        case "700001":
                            Log.e(TAG, "点击了授权页默认切换其他登录方式");
                            break;
                        case "700000":
                            Log.e(TAG, "点击了授权页默认返回按钮");
                            // Closes the auth page and ends the host activity as well.
                            mAuthHelper.quitLoginPage();
                            mActivity.finish();
                            break;
                        case "700002": // 协议未勾选，加专属逻辑
                            try {
                                boolean isChecked = jsonObj.getBoolean("isChecked");
                                // The toast shows only when the payload reports the box unchecked;
                                // a checked state or a missing field does nothing.
                                if (!isChecked) {
                                    Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                            }
                            break;
                        // Unlisted codes are ignored.
                        default:
                            break;
                    }
                }
            }
        });


        // Removes earlier registered XML and view configs, so configuring again starts from an
        // empty page.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Android 8.0 上授权页方向跟随下层页面，其余为传感器竖屏
        int desiredOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            desiredOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            desiredOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // Built from the app's label resource: for a label X, the privacy tail reads 并授权X获取本机号码.
        String appPrivacy = "并授权"
                + mContext.getString(mContext.getApplicationInfo().labelRes) + "获取本机号码";

        // The offsets stack the logo, slogan, number, login button and privacy bar from top to
        // bottom. The logo at 50 with height 80 ends at 130, before the slogan at 150. The button
        // at 230 with height 50 ends at 280, before the privacy bar at 290. Changing one offset or
        // height can make elements overlap.
        UMAuthUIConfig.Builder mBuilder = new UMAuthUIConfig.Builder()
                // 授权页logo
                .setLogoOffsetY(50)
                .setSloganOffsetY(150)
                // 授权页号码
                .setNumFieldOffsetY(190)
                // 授权页登陆按钮
                .setLogBtnOffsetY(230)
                // 授权页隐私栏
                .setPrivacyOffsetY(290)
                .setLogoWidth(80)
                .setLogoHeight(80)
                // 授权页标语
                .setSloganTextSize(17)
                .setSloganTextColor(Color.parseColor("#52A0FF"))
                .setLogBtnTextSize(16)
                .setLogBtnMarginLeftAndRight(60)
                .setLogBtnHeight(50)
                .setNumberSize(16)
                .setPrivacyBefore("同意")
                .setPrivacyEnd(appPrivacy)
                .setPrivacyMargin(80)
                .setPrivacyTextSizeDp(12)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                // 切换账号
                .setSwitchAccHidden(true)
                // 登录按钮
                .setLogBtnToastHidden(true)
                // 状态栏
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                // 头部导航栏
                .setNavColor(Color.WHITE)
                .setNavText("")
                // 导航返回按钮是否隐藏
                .setNavReturnHidden(false)
                .setLightColor(true)
                // 网页授权页导航栏字体大小
                .setWebNavTextSizeDp(10)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 隐私栏中的服务条款名称
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 授权页背景资源
                .setPageBackgroundPath("page_background_color")
                // 登录按钮背景资源
                .setLogBtnBackgroundPath("login_btn_bg")
                .setPrivacyState(true)
                .setScreenOrientation(desiredOrientation);
        //授权页logo
        mBuilder.setLogoImgDrawable(mContext.getResources().getDrawable(R.drawable.ic_logo));
        // 授权页导航返回按钮
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_fanhui);
        // The bounds make the return icon a square whose side is the nav_return_button_size
        // dimension in pixels.
        drawable.setBounds(0,0,mContext.getResources().getDimensionPixelSize(R.dimen.nav_return_button_size),mContext.getResources().getDimensionPixelSize(R.dimen.nav_return_button_size));
        mBuilder.setNavReturnImgDrawable(drawable);

        // The builder settings reach the helper only through this single call, made after the
        // listener and the removals above.
        mAuthHelper.setAuthUIConfig(mBuilder.create());
    }

}
