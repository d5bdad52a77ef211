/*
 * Shows a card detail screen built entirely from Intent extras. When data is initialised, name,
 * card and icon are displayed. The copy button puts the card text on the clipboard, and the
 * download button opens the download extra as a URI in another app. The click lambdas capture the
 * launching Intent and read its extras each time they run.
 */
package com.prilaria.writing.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;
import com.hjq.toast.ToastUtils;

public class VipMoreActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_more;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.app_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.app_card)).setText(intent.getStringExtra("card"));
        // circleCrop crops the loaded icon to a circle before Glide places it in app_icon.
        Glide.with(getContext())
                .load(intent.getStringExtra("icon"))
                .circleCrop()
                .into(((ImageView) findViewById(R.id.app_icon)));

        findViewById(R.id.copy).setOnClickListener(view1 -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty, so only the card extra becomes clipboard content.
            ClipData clipData = ClipData.newPlainText("", intent.getStringExtra("card"));
            cmb.setPrimaryClip(clipData);
            ToastUtils.show("已复制到剪贴板，请妥善保管尽快使用！");
        });
        findViewById(R.id.down).setOnClickListener(view1 -> {
                // Any exception while parsing the download extra or starting the viewer, such as
                // no installed app handling the URI, lands in the catch and shows a toast instead
                // of crashing.
                try {
                    Intent theIntent = new Intent("android.intent.action.VIEW");
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    theIntent.setData(Uri.parse(intent.getStringExtra("download")));
                    startActivity(theIntent);
                }catch (Exception e){
                    ToastUtils.show("下载失败，请联系客服下载");
                }
        });
    }
}
