/*
 * Shows a screen that takes no input. initView does nothing, and initData binds the layout and
 * fills four views once, using the app's version name, the channel that ChannelManager reports and
 * the current year.
 */
package com.prilaria.writing.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.ActivityAboutBinding;
import com.prilaria.writing.manager.ChannelManager;

import java.util.Calendar;

/**
 * The about screen: the app's logo, version, channel and copyright line.
 */
public class AboutActivity extends AppActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // An activity started from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ActivityAboutBinding binding = ActivityAboutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.icon.setImageResource(R.drawable.ic_logo);
        binding.version.setText("版本 " + AppUtils.getAppVersionName());
        binding.channel.setText("渠道 " + ChannelManager.getInstance().getChannel());
        // The year is read from the device clock each time the screen opens, not fixed when the
        // app is built.
        binding.copyright.setText("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " "
                + getString(R.string.app_name));
    }
}
