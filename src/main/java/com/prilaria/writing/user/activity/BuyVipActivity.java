/*
 * Shows the VIP purchase screen. It loads shop packages and payment modes from the server, lets
 * the user pick a package in a horizontal list, and opens a bottom sheet where a payment method is
 * chosen and an order is created. initView builds the rights grid, the package list and the user
 * header; initData adds the six rights tiles and starts queryMoreVip and getShops. Activity fields
 * tie the pieces together: shops and pays come from getShops, selectPay is set by the pay sheet's
 * rows, the package adapter's selected index picks the package, and payInfo holds the created
 * order until queryPayResult polls its query URL and clears it on success. EventBus events refresh
 * the header, and closing or pressing back shows a one-time upsell to logged-in non-VIP users
 * before leaving.
 */
package com.prilaria.writing.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.baseapp.app.ButterknifeAppActivity;
import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.R;
import com.prilaria.writing.event.RefreshUserInfoEvent;
import com.prilaria.writing.manager.ChannelManager;
import com.prilaria.writing.ui.widget.recycleview.NoScrollRecyclerView;
import com.prilaria.writing.user.WebView.WebViewActivity;
import com.prilaria.writing.user.adapter.VipRightsAdapter;
import com.prilaria.writing.user.config.Config;
import com.prilaria.writing.user.entity.PayInfo;
import com.prilaria.writing.user.entity.PayItem;
import com.prilaria.writing.user.entity.PayMode;
import com.prilaria.writing.user.entity.Shop;
import com.prilaria.writing.user.entity.VipRightsData;
import com.prilaria.writing.user.event.UpdateUserInfoEvent;
import com.prilaria.writing.user.helper.PopupHelper;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.popup.ActivateCodePopup;
import com.prilaria.writing.user.popup.TipsOpenVipPopup;
import com.prilaria.writing.user.popup.UserNoticePopup;
import com.prilaria.writing.user.popup.WechatQrcodePayPopup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.nex3z.flowlayout.FlowLayout;
import com.belnofen.security.Security;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Keeps all screen state in instance fields that the inner popups and adapter read through
 * BuyVipActivity.this, so they share one package selection, one payment choice and one pending
 * order.
 */
public class BuyVipActivity extends ButterknifeAppActivity {
    @BindView(R.id.icon)
    ImageView  iconView;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.money)
    AppCompatTextView moneyView;
    @BindView(R.id.content)
    AppCompatTextView contentView;
    @BindView(R.id.vipDate)
    AppCompatTextView vipDateView;
    @BindView(R.id.flowLayout)
    FlowLayout        mFlowLayout;
    /**
     * Adapter for the fixed rights tiles added in initData; it is attached to the three-column
     * grid in initView.
     */
    private VipRightsAdapter mAdapter;
    @BindView(R.id.recycler)
    NoScrollRecyclerView recycler;
    @BindView(R.id.shopsRecyclerView)
    RecyclerView shopsRecyclerView;
    /**
     * Flattened payment options: one entry per channel of each pay mode, or one entry whose
     * channel equals the mode id when a mode lists no channels. Its positions match selectPay and
     * the row order in the pay sheet.
     */
    private List<PayItem> pays    = new ArrayList<>();
    /**
     * List from the last getShops response. pay() treats null or empty as a failed load and
     * refuses to open the pay sheet.
     */
    private List<Shop> shops = new ArrayList<>();
    /**
     * Index into pays for the current choice. It starts at the first option and lives on the
     * activity, so reopening the pay sheet checks the same row again.
     */
    private int selectPay = 0;
    /**
     * Order returned by the order call. While it is non-null, queryPayResult polls its query URL;
     * a reply with code 200 sets it back to null.
     */
    private PayInfo       payInfo;
    /**
     * When true, a successful payment query also runs queryMoreVip again; pay() sets it to false
     * each time a pay sheet opens.
     */
    private boolean       isMoreVip;
    private ShopAdapter                   mShopAdapter;
    /**
     * Tag filter used by addShop. The value 所有会员 accepts every non-null shop; any other value
     * keeps only shops whose non-null tag contains it.
     */
    private String mCurrentTabTag                = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two Subscribe handlers below run
        // only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set the first time the upsell popup is shown from close() or onBackPressed, so the next
     * attempt really leaves the screen.
     */
    private boolean isBackTips = false;

    @Override
    protected void initView() {
        // Dark status-bar text and a white navigation bar; titleBar makes ImmersionBar keep the
        // view with id top clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).titleBar(R.id.top)
                .init();
        // Three columns, so the six tiles from initData form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(gridLayoutManager);
        mAdapter = new VipRightsAdapter();
        recycler.setAdapter(mAdapter);

        // Packages scroll sideways in one row.
        shopsRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        mShopAdapter = new ShopAdapter();
        // Tapping a package rebuilds the feature chips from its description and moves the
        // selection. Redrawing all rows lets convert() restyle both the old and the new selected
        // row and write the new price into the money view.
        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            disposeDescription(mShopAdapter.getItem(position).getName(),mShopAdapter.getItem(position).getDescription());
            mShopAdapter.setSelectShopIndex(position);
            mShopAdapter.notifyDataSetChanged();
        });
        shopsRecyclerView.setAdapter(mShopAdapter);

        // Fills the title and the user header from the data UserHelper already holds, before any
        // network reply arrives.
        refreshInfoView();
    }

    @Override
    protected void initData() {
        // Six fixed tiles with an empty subtitle; their labels are the feature names shown in the
        // grid.
        mAdapter.addData(new VipRightsData(R.drawable.privilege_tq,"AI写作",""));
        mAdapter.addData(new VipRightsData(R.drawable.privilege_jf,"AI提纲",""));
        mAdapter.addData(new VipRightsData(R.drawable.privilege_notify,"妙笔文库",""));
        mAdapter.addData(new VipRightsData(R.drawable.privilege_all,"专属特权",""));
        mAdapter.addData(new VipRightsData(R.drawable.privilege_tag,"专属身份",""));
        mAdapter.addData(new VipRightsData(R.drawable.privilege_kf,"专属客服",""));
        mAdapter.notifyDataSetChanged();

        // Both calls are asynchronous. queryMoreVip may pop up the card dialog, and getShops fills
        // shops and pays, which pay() needs before it can open the pay sheet.
        queryMoreVip();
        getShops();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same as start(context, false).
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * A logged-out user gets a toast asking them to log in first and is sent to LoginActivity
     * instead of this screen. The flag travels as the fromVipDialog extra.
     */
    public static void start(Context context, boolean openStandard) {
        if (!UserHelper.isLogin()) {
            ToastUtils.show("请先登录");
            LoginActivity.start(context);
        } else {
            Intent intent = new Intent(context, BuyVipActivity.class);
            intent.putExtra("fromVipDialog",openStandard);
            context.startActivity(intent);
        }
    }

    /**
     * Hides mFlowLayout, then replaces its children with one item_shop_desc view per
     * newline-separated line of the description. For example, a description made of two lines
     * joined by one newline gives two chips.
     */
    private void disposeDescription(String name,String textDescribe){
        mFlowLayout.setVisibility(View.GONE);
        mFlowLayout.removeAllViews();
        String[] ss = textDescribe.split("\n");
        for (String s : ss) {
            // With a null parent, the item's root layout attributes are not applied, so
            // FlowLayout's default layout params are used when the view is added.
            View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.item_shop_desc, null);
            ((TextView) inflate.findViewById(R.id.text)).setText(s);
            mFlowLayout.addView(inflate);
        }
    }

    /**
     * Runs the request off the main thread and handles the reply on it through RxPlugin.
     * AutoDispose ties the subscription to this activity's lifecycle, so the callback is dropped
     * once the screen is torn down.
     */
    void getShops() {
        HttpClient.getApi().getShops().compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    List<Shop> shops = response.getShops();
                    // Replaces the field with the response list, which may be null; addShop then
                    // returns early, and pay() treats the null list as not loaded.
                    this.shops = shops;
                    Timber.d("shops %s", shops);
                    Timber.d("getPayMode %s", response.getPayMode());
                    addShop(this.shops);

                    // For example, a mode with id X and channels [a, b] yields the items (X, a)
                    // and (X, b), while a mode with no channels yields (X, X). As a result, addPay
                    // and the order call see the mode id as the channel for such modes.
                    List<PayMode> payMode = response.getPayMode();
                    for (PayMode mode : payMode) {

                        if (mode.getChannels() != null) {
                            for (String channel : mode.getChannels()) {
                                PayItem e = new PayItem(mode.getId(), channel);
                                pays.add(e);
                            }
                        } else {
                            PayItem e = new PayItem(mode.getId(), mode.getId());
                            pays.add(e);
                        }
                    }
                }, error -> {
                    // The toast reads "failed to get product info" followed by the error text.
                    error.printStackTrace();
                    ToastUtils.show("获取商品信息失败：" + error.toString());
                });
    }

    /**
     * Clears the adapter and resets the selection to the first row, then adds each non-null shop
     * that passes the tag filter. The first shop added sets the money text and the chips, so the
     * header matches the row that is selected by default. Any exception is printed and stops the
     * filling, leaving whatever rows were already added.
     */
    private void addShop(List<Shop> shops) {
        if (shops == null) {
            return;
        }
        try {
            // A null list clears the adapter's data before the rows are rebuilt.
            mShopAdapter.setList(null);
            mShopAdapter.setSelectShopIndex(0);
            for (Shop shop : shops) {
                if (shop == null) {
                    continue;
                }
                if (mCurrentTabTag.equals("所有会员")) {
                    mShopAdapter.addData(shop);
                    // A size of exactly 1 means this shop is the first row, which is the one at
                    // selectShopIndex 0.
                    if (mShopAdapter.getData().size() == 1) {
                        ((TextView) findViewById(R.id.money)).setText("￥" + mShopAdapter.getData().get(0).getMoney());
                        disposeDescription(mShopAdapter.getData().get(0).getName(),mShopAdapter.getData().get(0).getDescription());
                    }
                } else if (shop.getTag() != null && shop.getTag().contains(mCurrentTabTag)) {
                    mShopAdapter.addData(shop);
                    if (mShopAdapter.getData().size() == 1) {
                        ((TextView) findViewById(R.id.money)).setText("￥" + mShopAdapter.getData().get(0).getMoney());
                        disposeDescription(mShopAdapter.getData().get(0).getName(),mShopAdapter.getData().get(0).getDescription());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addMoreShop(JSONObject jsonObject) {
    }

    /**
     * Acts only when an order exists. Shows a loading popup, fetches the order's query URL on a
     * new thread, then parses the reply on the UI thread. Code 200 refreshes the user, shows a
     * success dialog, optionally checks again for extra cards and clears payInfo. Any other code
     * only closes the loader without a message; network or parse failures show a "query failed"
     * dialog with the exception text.
     */
    private void queryPayResult() {
        Timber.d("queryPayResult exec");
        if (payInfo != null) {
            Timber.d("queryPayResult exec2");
            Timber.d("queryPayResult isMoreVip %s", isMoreVip);
            LoadingPopupView dialog = new XPopup.Builder(this).asLoading("正在查询支付结果");
            dialog.show();
            // execute() blocks until the reply arrives, so it has to run off the main thread;
            // Android rejects network calls made on the main thread.
            new Thread(() -> {
                try {
                    Response response = OkHttpUtils.get()
                            .url(payInfo.getQuery_url())
                            .build().execute();
                    String string = response.body().string();
                    // Dismissing the loader and showing dialogs must happen on the main thread.
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        try {
                        JSONObject jsonObject = JSON.parseObject(string);
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            refreshUserInfo();
                            new MaterialAlertDialogBuilder(this).setTitle("支付成功").setMessage("恭喜您已成功支付").setPositiveButton("确定", null).show();
                            if (isMoreVip) {
                                queryMoreVip();
                            }
                            // After a success, a later call does nothing until another order is
                            // created.
                            payInfo = null;
                        }
                        } catch (Exception t) {
                            t.printStackTrace();
                            new MaterialAlertDialogBuilder(this).setTitle("查询失败").setMessage(t.toString()).setPositiveButton("确定", null).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        new MaterialAlertDialogBuilder(this).setTitle("查询失败").setMessage(e.toString()).setPositiveButton("确定", null).show();
                    });
                }
            }).start();
        }
    }

    /**
     * Fetches the current user from the server, stores it through UserHelper and redraws the
     * header; failures are only printed.
     */
    private void refreshUserInfo() {
        HttpClient.getApi().info().compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    Timber.d("刷新用户信息 %s", data.getData());
                    UserHelper.setUserInfo(data.getData());
                    refreshInfoView();
                }, Throwable::printStackTrace);
    }

    /**
     * Builds a small JSON text holding the app id and user id, encrypts it with Security,
     * form-encodes it as the data field and posts it on a new thread, blocking until the reply
     * arrives. A code 200 reply opens VipCardDialog with the whole JSON object; any other reply or
     * failure is only logged or printed.
     */
    private void queryMoreVip() {
        Timber.d("queryMoreVip exec");
        new Thread(() -> {
            try {
                // The JSON is built by string concatenation, with app quoted and uid inserted as a
                // bare number. Any exception, for example from missing user info, lands in the
                // outer catch.
                String data = Security.getInstance().getEncrypt().encrypt("{\"app\":\"" + Config.getAppId() + "\",\"uid\":" + UserHelper.getUserInfo().getId() + "}");
                Response response = OkHttpUtils.postString()
                        .url("https://vip.example/proxy/queryVipSend")
                        .content("data=" + URLEncoder.encode(data))
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded"))
                        .build().execute();
                String string = response.body().string();
                runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = JSON.parseObject(string);
                        if (jsonObject.getIntValue("code") == 200) {
                            // Back, outside taps and dragging are all disabled, so the dialog
                            // closes only through its own close button. That button insists the
                            // card code be copied first.
                            new XPopup.Builder(this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .enableDrag(false).asCustom(new VipCardDialog(this, jsonObject)).show();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }).start();
    }

    /**
     * Tapping the content text opens the user notice popup.
     */
    @OnClick(R.id.content)
    public void userNotice() {
        showUserNotice(this);
    }

    /**
     * Follows the same rule as onBackPressed: a logged-in non-VIP user sees the upsell once. A
     * second tap, a VIP user or a logged-out user finishes the screen.
     */
    @OnClick(R.id.close)
    public void close() {
        if (UserHelper.isLogin() && !UserHelper.isVip() && !isBackTips) {
            isBackTips = true;
            showTipsOpenVip(this);
        } else {
            finish();
        }
    }

    /**
     * Opens the pay sheet for the package selected in mShopAdapter, passing its price, its name,
     * its id as a string and its faka link. Any exception, such as an index outside the adapter's
     * list, is caught and shown as a toast asking the user to re-enter the page.
     */
    @OnClick(R.id.pay)
    public void pay() {
        try {
            // An empty or missing shops list means getShops failed or has not finished yet.
            if (this.shops == null || this.shops.size() == 0) {
                toast("商品信息获取失败，请重新进入此页面");
                return;
            }
            final Shop shop = mShopAdapter.getItem(this.mShopAdapter.getSelectShopIndex());
            new XPopup.Builder(this).asCustom(new PayDialog(this,
                    shop.getMoney(),
                    shop.getName(),
                    shop.getId() + "",shop.getFakaLink())).show();
            isMoreVip = false;
        } catch (Exception e) {
            e.printStackTrace();
            toast("支付信息获取失败，请重新进入此页面");
        }
    }

    /**
     * Opens the activation-code popup and passes refreshUserInfo as the callback the popup can
     * run.
     */
    @OnClick(R.id.activateCode)
    public void activateCode() {
        showActivateCode(BuyVipActivity.this.getContext(), () -> {
            refreshUserInfo();
        });
    }

    /**
     * Same login gate as start, but without the fromVipDialog extra.
     */
    public static void startSelf(Context context) {
        if (!UserHelper.isLogin()) {
            ToastUtils.show("请先登录");
            LoginActivity.start(context);
        } else {
            Intent intent = new Intent(context, BuyVipActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * Sets the title and redraws the user header. The id passed to refreshUserState only appears
     * in its log line.
     */
    private void refreshInfoView() {
        this.title.setText("会员购买");
        refreshUserState(1);
    }

    /**
     * VIP users get their avatar cropped to a circle and an expiry line chosen by VIP name. Names
     * containing 年费会员 show the date part of vipTime followed by "expires"; names containing 终身会员
     * show vipTime unchanged; other names leave the previous text. Non-VIP users get the app logo
     * and a "membership not yet activated" line. Any exception, such as a null VIP name, is
     * printed and stops the update.
     */
    private void refreshUserState( int id) {
        try {
            Timber.d("refreshUserState id " + id);
            boolean vip = UserHelper.isVip();
            Timber.d("refreshUserState vip " + vip);
            if (vip) {
                // The icon view is checked for null before Glide loads into it.
                if(iconView != null){
                    Glide.with(this)
                            .load(UserHelper.getUserInfo().getAvatar())
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                            .into(iconView);
                }
                userName.setText(UserHelper.getNickName()+"("+UserHelper.getVipName()+")");
                String vipName = UserHelper.getVipName();
                if (vipName.contains("年费会员")) {
                    this.vipDateView.setText(extractDate(UserHelper.getUserInfo().getVipTime()) + "到期");
                } else if (vipName.contains("终身会员")) {
                    this.vipDateView.setText(UserHelper.getUserInfo().getVipTime());
                }
            } else {
                if(iconView != null){
                    Glide.with(this)
                            .load(R.drawable.ic_logo)
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                            .into(iconView);
                }
                userName.setText(UserHelper.getNickName()+"("+UserHelper.getVipName()+")");
                this.vipDateView.setText("会员权益尚未开通");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 从给定的字符串中提取 yyyy-MM-dd 格式的日期。
     *
     * @param input 包含日期的字符串
     * @return 日期字符串（格式为 yyyy-MM-dd），如果未找到日期则返回原字符串
     */
    public static String extractDate(String input) {
        try {
            // Only the first match counts. A value holding a date followed by a time returns just
            // the digit-dash date part. A null input makes matcher() throw, which the catch
            // absorbs, so null is returned.
            Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
            Matcher matcher = pattern.matcher(input);

            if (matcher.find()) {
                return matcher.group();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return input;
    }

    /**
     * Runs on the main thread, as it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        refreshInfoView();
    }

    /**
     * Asks the server for fresh user data rather than only redrawing the header from cached
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        Timber.d("onRefreshUserInfoEvent exec");
        refreshUserInfo();
    }

    /**
     * The first back press by a logged-in non-VIP user shows the upsell instead of leaving; the
     * next one leaves.
     */
    @Override
    public void onBackPressed() {
        if (UserHelper.isLogin() && !UserHelper.isVip() && !isBackTips) {
            isBackTips = true;
            showTipsOpenVip(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Replaces URLSpan links in the pay sheet description, so a tap opens the URL through an
     * ACTION_VIEW intent. If no app handles it or anything else fails, a toast says the download
     * failed and asks the user to contact support.
     */
    private class MyURLSpan extends ClickableSpan {

        private String mUrl;

        MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // NEW_TASK lets the intent start outside the current task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(mUrl));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("下载失败，请联系客服下载");
            }
        }

    }

    /**
     * Bottom sheet listing the cards in the data array of the queryMoreVip reply. Each row shows
     * an icon, the app and shop names and the card code, and a tap opens VipMoreActivity with
     * those fields. isCopy is set by any row tap or by confirm, and the close button only
     * dismisses after it is set.
     */
    class VipCardDialog extends BottomPopupView {
        private JSONObject jsonObject;
        private boolean isCopy = false;

        public VipCardDialog(Context context, JSONObject jsonObject) {
            super(context);
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Until a row or confirm has been tapped, close only shows a toast asking the user to
            // copy and save the card code first.
            findViewById(R.id.close).setOnClickListener(v -> {
                if (!isCopy) {
                    ToastUtils.show("请先复制保存好卡密，避免丢失！！！");
                } else {
                    dismiss();
                }
            });

            JSONArray jsonArray = this.jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Rows are inflated with the activity's inflater and added with explicit
                // MATCH_PARENT width and WRAP_CONTENT height, since the null parent drops the
                // layout's own size attributes.
                View moreVipItem = BuyVipActivity.this.getLayoutInflater().inflate(R.layout.vip_more_item, null);
                TextView name = moreVipItem.findViewById(R.id.name);
                TextView description = moreVipItem.findViewById(R.id.description);
                ImageView imageView = moreVipItem.findViewById(R.id.icon);
                Glide.with(this.getContext())
                        .load(object.getString("icon"))
                        .circleCrop()
                        .into(imageView);
                name.setText(object.getString("app") + " - " + object.getString("shop"));
                description.setText("点击查看/复制，卡密：" + object.getString("card"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ViewGroup) this.findViewById(R.id.pays)).addView(moreVipItem, lp);
                // The apk field is passed on as the download extra.
                moreVipItem.setOnClickListener(view -> {
                    isCopy = true;
                    this.getContext().startActivity(new Intent(this.getContext(), VipMoreActivity.class)
                            .putExtra("icon", object.getString("icon"))
                            .putExtra("name", object.getString("app") + " - " + object.getString("shop"))
                            .putExtra("card", object.getString("card"))
                            .putExtra("download", object.getString("apk")));
                });
            }
            // Marks the code as copied and simulates a tap on the first row, so at least one row
            // must exist.
            this.findViewById(R.id.confirm).setOnClickListener(v -> {
                isCopy = true;
                ((ViewGroup) this.findViewById(R.id.pays)).getChildAt(0).performClick();
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pupop_more_vip;
        }
    }

    /**
     * Bottom sheet confirming a purchase. It lists every entry of the activity's pays as a radio
     * row, shows the package name and price, and renders the description as HTML with clickable
     * links. On pay it either opens the faka link externally or creates an order and routes it by
     * channel.
     */
    class PayDialog extends BottomPopupView {
        private String price;
        private String name;
        private String id;
        private String faka;
        private String description = "";

        /**
         * Stores the description for HTML rendering; faka stays null, so picking the faka mode
         * from this sheet shows the unsupported toast.
         */
        public PayDialog(@NonNull Context context, String price, String name, String id, String description, boolean openCard) {
            super(context);
            this.price = price;
            this.name = name;
            this.id = id;
            this.description = description;
        }

        /**
         * Leaves price, name, id and faka null; description keeps its field initializer.
         */
        public PayDialog(@NonNull Context context) {
            super(context);
        }

        /**
         * The constructor pay() uses; description keeps its field initializer.
         */
        public PayDialog(@NonNull Context context, String price, String name, String id, String faka) {
            super(context);
            this.price = price;
            this.name = name;
            this.id = id;
            this.faka = faka;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Rows are added in index order, so row position i equals pays index i, which the row
            // click handler and selectPay rely on.
            for (int i = 0; i < BuyVipActivity.this.pays.size(); i++) {
                addPay(i, BuyVipActivity.this.pays.get(i));
            }
            ((TextView) findViewById(R.id.name)).setText(name);
            ((TextView) findViewById(R.id.money)).setText(price);
            ((TextView) findViewById(R.id.price)).setText(price);
            // Each URLSpan from the parsed HTML is swapped for MyURLSpan over the same range and
            // flags, so links open through the custom handler. LinkMovementMethod is set below
            // because clickable spans get no taps without it.
            Spanned spn = Html.fromHtml(description);
            SpannableStringBuilder spb = new SpannableStringBuilder(spn);
            URLSpan[] urlL = spb.getSpans(0, spn.length(), URLSpan.class);
            for (URLSpan it : urlL) {
                spb.setSpan(new MyURLSpan(it.getURL()), spb.getSpanStart(it),
                        spb.getSpanEnd(it), spb.getSpanFlags(it));
                spb.removeSpan(it);
            }
            ((TextView) findViewById(R.id.description)).setText(spb);
            ((TextView) findViewById(R.id.description)).setMovementMethod(LinkMovementMethod.getInstance());
            // Close only dismisses the sheet and keeps selectPay unchanged.
            this.findViewById(R.id.close).setOnClickListener(v -> {
                this.dismiss();
            });
            this.findViewById(R.id.pay).setOnClickListener(v -> {
                // Guards against an index past the end of pays, for example when nothing was
                // flattened because getShops failed.
                if (BuyVipActivity.this.selectPay >= BuyVipActivity.this.pays.size()) {
                    ToastUtils.show("支付信息获取失败，请重新进入此页面");
                    return;
                }
                PayItem payItem = BuyVipActivity.this.pays.get(BuyVipActivity.this.selectPay);
                Timber.d("start pay isMoreVip %s", isMoreVip);
                Timber.d("start pay id %s", payItem.getId());
                // The faka mode opens the package's faka link in an external viewer and closes the
                // sheet. Without a link, the user is asked to choose another payment method.
                if (payItem.getId().equals("faka")) {
                    if (this.faka == null) {
                        ToastUtils.show("不支持该支付方式，请更换支付方式");
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(this.faka));
                            startActivity(intent);
                            dismiss();
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show("支付失败");
                        }
                    }
                } else {
                    (ChannelManager.getInstance().isSelfChannel()
                            ? HttpClient.getApi().create_order(this.id, payItem.getId(), payItem.getChannel())
                            : HttpClient.getApi().create_order_v2(this.id, payItem.getId(), payItem.getChannel(),ChannelManager.getInstance().getChannel()))
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BuyVipActivity.this)))
                            .subscribe(data -> {
                                // A self channel uses create_order; otherwise create_order_v2 also
                                // sends the channel name from ChannelManager. On code 200 the
                                // order is stored in payInfo, so queryPayResult can poll it after
                                // the user returns.
                                if (data.getCode() == 200) {
                                    BuyVipActivity.this.payInfo = data.getData();
                                    if (payItem.getId().equals("wechat") || payItem.getId().equals("alipay")) {

                                    } else if (payItem.getChannel().equals("wechat_scan") || payItem.getChannel().equals("alipay_scan")) {
                                        // Scan channels show a QR popup for the pay string. Its
                                        // callback opens the pay-result prompt, whose callback
                                        // runs queryPayResult.
                                        WechatQrcodePayPopup.show(this.getContext(), BuyVipActivity.this.payInfo.getPay(), () -> {
                                            PopupHelper.showPayResult(this.getContext(), () -> {
                                                queryPayResult();
                                            });
                                        });
                                    } else {
                                        if (payItem.getChannel().equals("alipay")) {
                                            // The alipay channel needs the Alipay app installed,
                                            // otherwise a toast says it is missing. If installed,
                                            // the pay URL opens in WebViewActivity, and the result
                                            // prompt is posted 300 ms later through this sheet's
                                            // view.
                                            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                                                BuyVipActivity.this.toast("未安装支付宝");
                                            } else {
                                                WebViewActivity.loadUrl(this.getContext(), BuyVipActivity.this.payInfo.getPay(), "", 0);
                                                this.postDelayed(() -> {
                                                    PopupHelper.showPayResult(this.getContext(), () -> {
                                                        queryPayResult();
                                                    });
                                                }, 300);
                                            }
                                        } else if (payItem.getChannel().equals("wechat")) {
                                            // The wechat channel opens the pay URL the same way
                                            // without an install check; a failure while launching
                                            // is shown as a toast with the exception.
                                            try {
                                                WebViewActivity.loadUrl(this.getContext(), BuyVipActivity.this.payInfo.getPay(), "", 0);
                                                this.postDelayed(() -> {
                                                    PopupHelper.showPayResult(this.getContext(), () -> {
                                                        queryPayResult();
                                                    });
                                                }, 300);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.show("支付失败" + e.toString());
                                            }
                                        }
                                    }
                                } else {
                                    // Server-side failures show its msg after "payment failed".
                                    ToastUtils.show("支付失败" + data.getMsg());
                                }
                            }, error -> {
                                ToastUtils.show("支付失败" + error.toString());
                            });
                }
            });
        }

        /**
         * Inflates one row per option, labelled by channel: wechat, alipay, wechat_scan or faka,
         * and any other value gets a generic "other" row with the faka icon. For example,
         * alipay_scan gets the generic row. Only the row at selectPay starts checked; clicking a
         * row stores its index in selectPay and repaints every check icon.
         */
        private void addPay(int i, PayItem item) {
            View inflate = BuyVipActivity.this.getLayoutInflater().inflate(R.layout.vip_pay_item, null);
            TextView name = inflate.findViewById(R.id.name);
            TextView description = inflate.findViewById(R.id.description);
            ImageView check = inflate.findViewById(R.id.check);
            ImageView icon = inflate.findViewById(R.id.icon);
            if (item.getChannel().equals("wechat")) {
                name.setText("微信支付");
                description.setText("官方在线支付，方便安全快捷");
                icon.setImageResource(R.drawable.pay_wechat);
            } else if (item.getChannel().equals("alipay")) {
                name.setText("支付宝支付");
                description.setText("在线支付，支持花呗");
                icon.setImageResource(R.drawable.pay_alipay);
            } else if (item.getChannel().equals("wechat_scan")) {
                name.setText("微信扫码");
                description.setText("打开微信使用扫一扫支付");
                icon.setImageResource(R.drawable.pay_wescan);
            } else if (item.getChannel().equals("faka")) {
                name.setText("发卡网支付");
                description.setText("方便手机里没有支付宝和微信的哦");
                icon.setImageResource(R.drawable.pay_faka);
            } else {
                name.setText("其它");
                description.setText("以上方式都没有，试试这个");
                icon.setImageResource(R.drawable.pay_faka);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) this.findViewById(R.id.pays)).addView(inflate, lp);
            if (i == BuyVipActivity.this.selectPay) {
                check.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            }
            inflate.setOnClickListener(v -> {
                BuyVipActivity.this.selectPay = i;
                ViewGroup pays = this.findViewById(R.id.pays);
                // Every row is visited, so exactly one check icon is shown as checked after a
                // click.
                for (int j = 0; j < pays.getChildCount(); j++) {
                    if (BuyVipActivity.this.selectPay == j) {
                        ((ImageView) pays.getChildAt(j).findViewById(R.id.check)).setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    } else {
                        ((ImageView) pays.getChildAt(j).findViewById(R.id.check)).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                    }
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pupop_confirm_pay;
        }
    }

    /**
     * Adapter for the horizontal package list. selectShopIndex lives here and is read by pay();
     * the item click listener in initView and addShop set it.
     */
    class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

        private int selectShopIndex;

        public int getSelectShopIndex() {
            return selectShopIndex;
        }

        public void setSelectShopIndex(int index) {
            selectShopIndex = index;
        }

        public ShopAdapter() {
            super(R.layout.vip_shop_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, Shop shop) {
            try {

                // The row's position is compared with selectShopIndex to decide whether this row
                // is drawn as selected.
                final int index = holder.getAdapterPosition();

                holder.setText(R.id.name, shop.getName());
                holder.setText(R.id.description, shop.getDescription());
                holder.setText(R.id.price, shop.getMoney() + "");

                // The discount price is divided by 100 as a float and shown struck through; for
                // example, 2990 shows as ￥29.9.
                SpannableString spannableString = new SpannableString("￥"+shop.getDiscount_price()/100f);
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.discount_price, spannableString);

                final LinearLayout layout1 = holder.getView(R.id.layout1);
                final LinearLayout layout2 = holder.getView(R.id.layout2);
                TextView text = holder.getView(R.id.text);
                // Each loop pass overwrites the text, so it ends up with the last line of the
                // description. For example, two lines joined by a newline show only the second.
                final String description = shop.getDescription();
                String[] ss = description.split("\n");
                for (String s : ss) {
                    text.setText(s);
                }

                // The selected row gets the "on" backgrounds and the darker text colour, and
                // writes its price into the activity's money view. Inside this inner class,
                // findViewById resolves to the activity's method.
                if (selectShopIndex == index) {
                    layout1.setBackgroundResource(R.drawable.vip_shop_bg_on);
                    layout2.setBackgroundResource(R.drawable.bg_equity);
                    text.setTextColor(Color.parseColor("#5C3D10"));
                    ((TextView) findViewById(R.id.money)).setText("￥" + shop.getMoney());
                } else {
                    layout1.setBackgroundResource(R.drawable.vip_shop_bg);
                    layout2.setBackgroundResource(R.drawable.bg_equity02);
                    text.setTextColor(Color.parseColor("#8A6A52"));
                }
                // The tehui view is made visible on every row.
                holder.setVisible(R.id.tehui, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an upsell popup that cannot be dismissed by back, outside taps, dragging or keyboard
     * movement. Its first callback starts pay() for the currently selected package; its second
     * finishes the activity unless it is already finishing.
     */
    public void showTipsOpenVip(Context context) {
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .moveUpToKeyboard(false).asCustom(new TipsOpenVipPopup(context, new Runnable() {
                    @Override
                    public void run() {
                        pay();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                })).show();
    }

    /**
     * A draggable popup showing the user notice.
     */
    public static void showUserNotice(Context context) {
        new XPopup.Builder(context)
                .enableDrag(true).asCustom(new UserNoticePopup(context)).show();
    }

    /**
     * A draggable popup for entering an activation code; refreshRunnable is handed to the popup
     * unchanged.
     */
    public static void showActivateCode(Context context, Runnable refreshRunnable) {
        new XPopup.Builder(context)
                .enableDrag(true).asCustom(new ActivateCodePopup(context, refreshRunnable)).show();
    }

    /**
     * Layout that the BindView ids above refer to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }
}
