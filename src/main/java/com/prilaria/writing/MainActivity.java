/*
 * Hosts the four main pages under a bottom bar and runs app start-up once the security library
 * reports ready. onCreate registers for EventBus and two keyboard listeners, then after one second
 * initializes Security. Its callback sets mIsSecurityInit, runs initConfig and posts a sticky
 * SecurityInitEvent. Tab clicks are ignored until that flag is set; a click calls
 * NavigationAction.jumpMainPage, and the fragment swap itself happens in the SetMainPagerEvent
 * handler. initConfig resolves the working host, fetches and decrypts the update config with
 * retries, and starts the ad, event, shop, illegal-check, chat-host and image-host helpers.
 */
package com.prilaria.writing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.prilaria.baseapp.app.ButterknifeAppActivity;
import com.prilaria.callback.Callback;
import com.prilaria.utils.KeyboardUtils;
import com.prilaria.utils.NavigationAction;
import com.prilaria.utils.NavigationIndex;
import com.prilaria.utils.QQUtils;
import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.UiKit;
import com.prilaria.writing.chat.helper.ChatHostHelper;
import com.prilaria.writing.chat.helper.PromptHelper;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.event.ChargeModeEvent;
import com.prilaria.writing.event.KeyboardHeightListenerEvent;
import com.prilaria.writing.event.KeyboardWatcherOnChangedEvent;
import com.prilaria.writing.event.SecurityInitEvent;
import com.prilaria.writing.event.SetMainPagerEvent;
import com.prilaria.writing.event.ShowHideBottomBarEvent;
import com.prilaria.writing.helper.AiImageHostHelper;
import com.prilaria.writing.helper.IllegalHelper;
import com.prilaria.writing.helper.UpdateHelper;
import com.prilaria.writing.manager.AppEventManager;
import com.prilaria.writing.manager.ChannelManager;
import com.prilaria.writing.manager.ThemeStyleManager;
import com.prilaria.writing.ui.ecommerce.ECommerceHelper;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;
import com.prilaria.writing.ui.fragment.homepage.HistoryFragment;
import com.prilaria.writing.ui.fragment.homepage.HomeNewFragment;
import com.prilaria.writing.ui.fragment.homepage.UserV2Fragment;
import com.prilaria.writing.ui.widget.BottomBarViewController;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.github.lany92.keyboard.KeyboardWatcher;
import com.belnofen.security.Security;
import com.belnofen.security.http.call.ResponseCall;
import com.belnofen.security.http.entity.ResponseData;
import com.belnofen.yfoo.host.HostHelper;
import com.calvevan.yfoo.advertising.Pusher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends ButterknifeAppActivity implements ThemeStyleManager.ApplyStyle {
    /**
     * Created in initView; the theme callbacks and the bus handlers all reach the bar through it.
     */
    private BottomBarViewController viewController;
    /**
     * Positions are fixed: 0 home, 1 editing, 2 history, 3 user. SetMainPagerEvent indexes this
     * array directly and onChargeModeEvent replaces slot 3, so the order must stay in step with
     * NavigationIndex.
     */
    private Fragment[] mFragments = {HomeNewFragment.newInstance(), EditingFragment.newInstance(), HistoryFragment.newInstance(), UserV2Fragment.newInstance()};

    /**
     * Last page index chosen, written by both tab clicks and SetMainPagerEvent.
     */
    private int mCurrentIndex = 0;

    /**
     * Set only inside the Security init callback; until then the tab click listener returns false.
     */
    private boolean mIsSecurityInit = false;


    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; all three subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);

        // Each keyboard source is rebroadcast as its own event so pages can react to keyboard
        // changes without a reference to this activity.
        KeyboardUtils.registerKeyboardHeightListener(this, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                Timber.d("KeyboardUtils onKeyboardHeightChanged height %s", height);
                EventBus.getDefault().post(new KeyboardHeightListenerEvent(height));

            }
        });

        new KeyboardWatcher(this, new KeyboardWatcher.OnKeyboardListener() {
            @Override
            public void onChanged(boolean showKeyboard, int height) {
                Timber.d("KeyboardWatcher:showKeyboard：%s，height:%s", showKeyboard, height);
                EventBus.getDefault().post(new KeyboardWatcherOnChangedEvent(showKeyboard, height));

            }
        });

        // 需要在安全库安全验证通过了才能进行后续操作
        UiKit.postDelayed(1000, () -> Security.getInstance().init(MainActivity.this, () -> {
            // Runs one second after onCreate once Security is ready. The sticky post lets
            // subscribers that register later still receive the ready signal.
            mIsSecurityInit = true;
            Timber.d("Security init");
            initConfig();
            EventBus.getDefault().postSticky(new SecurityInitEvent());

        }));

        // 按配置展示默认页面
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, LocalConfig.homeDefault() ? mFragments[1] : mFragments[0])
                .commit();
        // The selected tab must match the fragment just added: homeDefault gives index 1
        // (editing), otherwise 0 (home).
        viewController.selectTabAtIndex(LocalConfig.homeDefault() ? 1 : 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bus, keyboard-height and theme registrations made in onCreate and initView.
        EventBus.getDefault().unregister(this);
        KeyboardUtils.unregisterKeyboardHeightListener(this);
        ThemeStyleManager.getInstance().removeApplyStyle(this);
    }

    @Override
    protected void initView() {
        viewController = new BottomBarViewController(findViewById(R.id.bottom_nar_bar));
        viewController.setOnItemClickListener(item -> {
            if (!mIsSecurityInit) {
                return false;
            }

            // -1 means the item maps to no page; returning false rejects the click.
            int index = NavigationIndex.getIndex(item);
            if (index == -1) {

                return false;
            }
            mCurrentIndex = index;
            NavigationAction.jumpMainPage(index);
            // Each page switch drops Glide's in-memory image cache and asks for a garbage
            // collection.
            Glide.get(getContext()).clearMemory();
            System.gc();
            return true;
        });

        findViewById(R.id.test).setVisibility(View.GONE);
        findViewById(R.id.test).setOnClickListener(view -> {
        });
        // Removed again in onDestroy.
        ThemeStyleManager.getInstance().addApplyStyle(this);
    }

    @Override
    protected void initData() {
        Security.getInstance().just(new Runnable() {
            @Override
            public void run() {
                refreshUserInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Does nothing until Security is initialized, so onResume calls before that are dropped.
        // AutoDispose ends the subscription with the activity lifecycle; errors are only printed.
        if (Security.getInstance().isInit()) {
            HttpClient.getApi()
                    .info()
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this)))
                    .subscribe(response -> {
                        Timber.d("刷新用户信息 %s", response.getData());
                        UserHelper.setUserInfo(response.getData());
                    }, e -> {
                        e.printStackTrace();
                    });
        }
    }

    @Override
    public String applyThemeWindowTag() {
        // Yields "MainActivity" as the theme window tag.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isApplyTheme() {
        // Theme changes stop being applied once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void applyNormalStyle() {
        viewController.setIconResourceProvider(null);
        viewController.setTextColorProvider(null);
        viewController.refresh();
    }

    @Override
    public void applyNewSpringStyle() {

    }

    private void getInstallData() {
        OpenInstall.getInstall(new AppInstallListener() {
            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                try {
                    if (error != null && error.shouldRetry()) {

                        Timber.d("getInstall 获取数据异常");
                        postDelayed(() ->                 OpenInstall.getInstall(this), 1000);
                    } else {
                        Timber.d("getInstall installData %s", appData);
                        // 1.渠道数据
                        String channelCode = appData.getChannel();
                        // 安装携带参数
                        String bindData = appData.getData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initConfig() {
        HostHelper.start(this, LocalConfig.HOST, new HostHelper.TestCall() {
            @Override
            public void succeed(String host) {
                Log.d("initConfig", "host:" + host);
                // LocalConfig.HOST is overwritten with the host that passed before the update URL
                // is read and requested.
                LocalConfig.HOST = host;
                Log.d("initConfig", "updateUrl:" + LocalConfig.getUpdateUrl());
                Security.getInstance().getHttp().getAndDecrypt(LocalConfig.getUpdateUrl(), new ResponseCall() {
                    @Override
                    public void onResponse(boolean success, ResponseData responseData) {
                        // The network callback is moved onto the UI thread because the failure
                        // path shows a dialog and both paths touch activity state.
                        UiKit.post(() -> {
                            if (success) {
                                Log.d("initConfig", "body " + responseData.getSrc());
                                // 初始化config
                                UpdateHelper.initConfig(MainActivity.this, responseData.getSrc(), true, false);
                            } else {
                                Log.d("initConfig", "errorCount " + mUpdateErrorCount);
                                // The counter starts at 0 and is checked before incrementing, so
                                // failures one to five raise it to 5 and retry, and the sixth
                                // failed request shows the dialog; six requests are made in all.
                                if (mUpdateErrorCount >= 5) {
                                    new AlertDialog.Builder(getContext())
                                            .setTitle("温馨提示")
                                            .setMessage("服务器初始化失败，可能会导致软件无法正常使用。建议重启应用或者切换网络。如果还是不行，请联系客服QQ" + LocalConfig.KEFU_QQ)
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    AppUtils.exitApp();
                                                }
                                            })
                                            .setNegativeButton("联系客服", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    QQUtils.openQQChat(getContext(), LocalConfig.KEFU_QQ);
                                                    // The three-second delay gives the QQ chat time to
                                                    // open before the app exits.
                                                    UiKit.postDelayed(3000, AppUtils::exitApp);
                                                }
                                            })
                                            .show();
                                    toast("");
                                    return;
                                }
                                mUpdateErrorCount++;
                                // Passing this reuses the same callback, so every retry runs this
                                // failure logic against the shared counter, which is never reset.
                                Security.getInstance().getHttp().getAndDecrypt(LocalConfig.getUpdateUrl(), this);
                            }
                        });
                    }
                });

                // Runs right after the config request is sent, without waiting for its response.
                PromptHelper.init();
            }

            @Override
            public void fialed(String host) {
                // Only shows a message; the Pusher and initAppConfig calls below sit outside both
                // callbacks, so they run whatever the host outcome.
                HostHelper.showMsg(MainActivity.this);
            }


        });
        Pusher.getInstance().setHost("http://adverts.example");
        Pusher.getInstance().init(ChannelManager.getInstance().getPusherId(), MainActivity.this, null);
        Pusher.getInstance().takeAdverts();
        initAppConfig();
    }

    /**
     * Counts failed update-config requests for the retry limit in initConfig.
     */
    private int mUpdateErrorCount = 0;
    private void initAppConfig() {
        // Only reached through the Security init callback, so this counts launches that got past
        // security init.
        SPUtils.getInstance().put("AppLaunchCount", SPUtils.getInstance().getInt("AppLaunchCount") + 1);
        // the event log (its queue waits for this) and the shop campaign popup
        AppEventManager.init();
        ECommerceHelper.query();
        IllegalHelper.init(new Callback<Void>() {
            @Override
            public void succeed(Void value) {
                Timber.d("IllegalHelper init succeed");
            }

            @Override
            public void failed(String errorMsg) {
                Timber.d("IllegalHelper init failed:" + errorMsg);
            }
        });
        // Null means the first attempt uses ChatHostHelper's parameterless init.
        initChatHost(null);
        AiImageHostHelper.init(new Callback<Void>() {
            @Override
            public void succeed(Void value) {
            }

            @Override
            public void failed(String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                AiImageHostHelper.showMsg(getContext());
            }
        });

    }

    private void initChatHost(List<String> hostList) {
        // hostList is null on the first attempt and ServerConfig.CHAT_HOST on the deferred retry.
        Timber.d("initChatHost hostList size %s", hostList == null ? 0 : hostList.size());
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void succeed(Void value) {
                Timber.d("ChatHostHelper init succeed");
                if (LocalConfig.DEBUG) {
                    new AlertDialog.Builder(getContext())
                            .setCancelable(false).setTitle("调试模式")
                            .setMessage("对话域名初始化成功：" + ChatHostHelper.getHost())
                            .setPositiveButton("确定", null)
                            .show();
                }
            }

            @Override
            public void failed(String errorMsg) {
                Timber.d("ChatHostHelper init failed errorMsg %s", errorMsg);
                if (isFinishing()) {
                    return;
                }
                // A failure without a host list defers one retry until UpdateHelper reports config
                // done, then tries the server-supplied list. If that list is also empty the retry
                // takes the same path again and defers once more.
                if (hostList == null || 0 == hostList.size()) {
                    // 等配置初始化完成后使用服务端下发的域名重试
                    UpdateHelper.addInitConfigFinishRunnable(() -> {
                        initChatHost(ServerConfig.CHAT_HOST);
                    });
                    return;
                }
                if (hostList != null && 0 != hostList.size()) {
                    // Only a failure with a non-empty host list shows the message to the user.
                    ChatHostHelper.showMsg(getContext());
                }
                if (LocalConfig.DEBUG) {
                    new AlertDialog.Builder(getContext())
                            .setCancelable(false)
                            .setTitle("调试模式")
                            .setMessage("对话域名初始化失败")
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        };
        // Null and empty lists both fall back to the parameterless init.
        if (hostList == null || hostList.size() == 0) ChatHostHelper.init(callback);
        else ChatHostHelper.init(hostList, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHideBottomBarEvent(ShowHideBottomBarEvent event) {
        // Hides or shows the whole bar, not just one tab.
        viewController.getRootView().setVisibility(event.isShow() ? View.VISIBLE : View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeModeEvent(ChargeModeEvent event) {
        // Only the stored instance changes; a user page already in the container stays until the
        // next swap to index 3 puts in the new one.
        mFragments[3] = UserV2Fragment.newInstance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetMainPagerEvent(SetMainPagerEvent event) {
        // An index of -1 is ignored. replace removes whatever page is in the container, including
        // the one added in onCreate, before adding the new one.
        if (event.getIndex() != -1) {
            mCurrentIndex = event.getIndex();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mFragments[event.getIndex()])
                    .commit();
            viewController.selectTabAtIndex(event.getIndex());
        }
    }
}
