/*
 * Makes app start wait on the user agreement: on a first launch a popup that can't be dismissed by
 * touch or back must be accepted before init runs, otherwise init runs at once. init compares the
 * channel saved on the last launch with the current one, clears the stored register key and logs
 * the user out if they differ, saves the current channel, opens the main screen, finishes this
 * screen and then initializes privacy handling.
 */
package com.prilaria.writing;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppApplication;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.manager.ChannelManager;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.popup.AgreeMentPopup;
import com.lxj.xpopup.XPopup;

public class LauncherActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcer;
    }


    @Override
    protected void initView() {
        // 首次启动先展示用户协议，同意后再初始化
        if (LocalConfig.isFirstLuanch()) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new AgreeMentPopup(this, () -> {
                        // Clearing the first-launch flag before init means later starts skip the
                        // popup.
                        LocalConfig.isFirstLuanch(false);
                        init();
                    })).show();
        } else {
            init();
        }
    }

    @Override
    protected void initData() {
    }

    private void init() {
        initConfig();
        start();
        AppApplication.getAppApplication().initPrivacy();
    }

    private void start() {
        // 展示主页
        MainActivity.start(this);
        finish();
    }

    private void initConfig() {
        // 检查上次的
        String last = SPUtils.getInstance().getString("LastChannel", "null");

        // The literal "null" default means no channel was ever saved, so a first run never
        // triggers the logout.
        if (!last.equals("null")) {

            if (!last.equals(ChannelManager.getInstance().getChannel())) {

                //肯定是换渠道了
                SPUtils.getInstance().put("randomRegisterKey", "");
                UserHelper.loginOut();
            }

        }

        // 保存当前的
        SPUtils.getInstance().put("LastChannel", ChannelManager.getInstance().getChannel());

    }
}
