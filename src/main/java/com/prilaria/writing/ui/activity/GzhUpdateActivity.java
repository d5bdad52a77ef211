/*
 * Shows update info with a list of GzhModel entries fetched from a URL passed in the intent.
 * initView builds the list and its click handling; initData shows the fixed update text from
 * ServerConfig and runs an OkHttp GET that fills the adapter and the reply line on success. A
 * tapped entry opens its link in a browser, or copies its name and opens the app with package
 * com.tencent.mm when installed, or else just shows the name. Tapping the reply area copies its
 * text, and the back key is ignored.
 */
package com.prilaria.writing.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilaria.baseapp.app.ButterknifeAppActivity;
import com.prilaria.utils.ClipboardUtils;
import com.prilaria.utils.GsonUtils;
import com.prilaria.utils.NetworkUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.model.GzhModel;
import com.prilaria.writing.ui.adapter.GzhAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class GzhUpdateActivity extends ButterknifeAppActivity {

    public static final String INTENT_KEY_IN_URL = "url";

    private long firstClick;

    @BindView(R.id.reply)
    AppCompatTextView mReplyView;

    @BindView(R.id.info)
    AppCompatTextView mInfoView;

    private GzhAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzh_update;
    }

    @Override
    protected void initView() {
        // 使状态栏透明并且不占用位置
        ImmersionBar.setTitleBar(GzhUpdateActivity.this, findViewById(R.id.titlebar));

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new GzhAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item straight from the adapter's data at the tapped position.
                final GzhModel gzhModel = mAdapter.getData().get(position);
                // 有url连接，直接使用浏览器打开
                if (gzhModel.getIsGoToUrl().equals("true")) {
                    NetworkUtils.openUrl(GzhUpdateActivity.this, gzhModel.getUrl());
                } else if (AppUtils.isAppInstalled("com.tencent.mm")) { // 复制名称，打开微信
                    ClipboardUtils.copyText(GzhUpdateActivity.this, gzhModel.getName());

                    AppUtils.launchApp("com.tencent.mm");

                    toast("已复制,快粘贴搜索吧");
                } else {
                    // 未安装微信，没有url连接，就只是提示
                    toast("未安装微信：" + gzhModel.getName());
                }
            }
        });

        recyclerView.setAdapter(mAdapter);

        // Lets the long info text scroll inside its own view.
        mInfoView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    protected void initData() {
        mInfoView.setText(ServerConfig.UPDATE_INFO);

        // Set by start under INTENT_KEY_IN_URL.
        final String url = getIntent().getStringExtra(INTENT_KEY_IN_URL);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures only show a toast; the list stays empty and there is no
                        // retry.
                        toast("获取更新信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Expects a JSON object with a "data" array, which is turned into
                            // GzhModel items. Any parse failure is logged and told in a toast,
                            // and the list stays empty.
                            final JSONObject jsonObject = (JSONObject) JSONObject.parse(response);
                            final JSONArray data = jsonObject.getJSONArray("data");

                            final String toJSONString = data.toJSONString();
                            final ArrayList<GzhModel> list = GsonUtils.stringToList(toJSONString, GzhModel.class);
                            // Rows are appended, so each successful response adds to what is
                            // already shown.
                            mAdapter.addData(list);
                            mAdapter.notifyDataSetChanged();

                            // The reply line is taken from the first entry's revert value; an
                            // empty list leaves it unchanged.
                            if (list.size() > 0) {
                                mReplyView.setText(list.get(0).getRevert());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("获取更新信息失败");
                        }
                    }
                });
    }

    /**
     * 启动
     */
    public static void start(Context context, String url) {
        final Intent intent = new Intent(context, GzhUpdateActivity.class);
        // Starting an activity from a non-activity context needs a new task, so the flag is added
        // only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra(INTENT_KEY_IN_URL, url);

        context.startActivity(intent);
    }

    @OnClick(R.id.replyLayout)
    public void replyClick() {
        // Reads the reply text that onResponse filled in, shows it in a toast, then puts the same
        // text on the clipboard.
        toast("已复制:" + mReplyView.getText().toString());

        ClipboardUtils.copyText(GzhUpdateActivity.this, mReplyView.getText().toString());
    }

    /**
     * The empty body keeps the back key from closing this page.
     */
    @Override
    public void onBackPressed() {

    }
}
