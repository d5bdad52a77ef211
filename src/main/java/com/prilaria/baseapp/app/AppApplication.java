/*
 * Sets up the application process: onCreate stores the single instance for static access, forces
 * light mode, installs a crash handler, then initializes logging, toasts, title bars, key-value
 * storage, JSON error reporting, the database, file access, HTTP clients and the downloader. Crash
 * handling comes first so that a failure in any later SDK setup still reaches the debug screen.
 * initPrivacy holds the analytics, one-tap login and crash-report setup; onCreate does not call
 * it, so it runs only when other code invokes it. Image loading is rerouted through an
 * OkHttp-based loader.
 */
package com.prilaria.baseapp.app;

import ando.file.core.FileOperator;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.prilaria.baseapp.manager.ActivityManager;
import com.prilaria.baseapp.other.AppConfig;
import com.prilaria.baseapp.other.DebugLoggerTree;
import com.prilaria.baseapp.other.TitleBarStyle;
import com.prilaria.baseapp.other.ToastLogInterceptor;
import com.prilaria.baseapp.other.ToastStyle;
import com.prilaria.utils.CrashUtils;
import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.net.Net;
import com.prilaria.writing.other.http.OkHttpUrlLoader;
import com.prilaria.writing.ui.activity.DebugActivity;
import com.prilaria.writing.user.helper.MobSDKHelper;
import com.downloader.PRDownloader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hjq.bar.TitleBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.gson.factory.ParseExceptionCallback;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;

import org.litepal.LitePal;

import timber.log.Timber;

public class AppApplication extends Application {

    /**
     * Set in onCreate and null before the framework calls it, so getAppApplication must not be
     * used earlier, for example from attachBaseContext.
     */
    private static AppApplication sAppApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppApplication = this;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Installed before any SDK setup so that an exception thrown inside initSdk or initApp is
        // caught by the restart handler.
        initCrash();
        initSdk(this);
        initApp();
        initYCJF();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so the secondary dex files are loaded before any class in them is
        // needed by the SDK setup.
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public static AppApplication getAppApplication() {
        return sAppApplication;
    }

    public void initApp() {
        // Replaces Glide's default GlideUrl-to-InputStream loader, so image URLs are fetched with
        // a new OkHttpClient on default settings, not with the 60-second client built in
        // okhttpInit.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }

    public void initSdk(Application application) {
        // Log 框架
        Timber.plant(new DebugLoggerTree());
        // 标题栏
        TitleBar.setDefaultStyle(new TitleBarStyle());
        // 吐司框架
        ToastUtils.init(application, new ToastStyle());
        // ToastUtils.init must come before these setters; because setStyle is called after init,
        // the black style is the one in effect rather than the ToastStyle passed to init.
        ToastUtils.setDebugMode(AppConfig.isDebug());
        ToastUtils.setInterceptor(new ToastLogInterceptor());
        ToastUtils.setStyle(new BlackToastStyle());
        ActivityManager.getInstance().init(application);
        // Must run before any MMKV instance is opened elsewhere in the app.
        MMKV.initialize(application);
        new OkHttpClient.Builder().build();
        //和jsonBean不匹配时回调
        GsonFactory.setParseExceptionCallback(new ParseExceptionCallback() {
            // Each callback only builds a message from the target type, the field name and the
            // received token, then passes it on; a field declared as an object that arrives as a
            // string gives a message ending in STRING.
            @Override
            public void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
                handlerGsonParseException("解析对象析异常："+typeToken +"#" + fieldName+"，后台返回的类型为：" + jsonToken);
            }

            @Override
            public void onParseListItemException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
                handlerGsonParseException("解析 List 异常："+typeToken +"#" + fieldName+"，后台返回的条目类型为：" + jsonToken);
            }

            @Override
            public void onParseMapItemException(TypeToken<?> typeToken, String fieldName, String s1, JsonToken jsonToken) {
                handlerGsonParseException("解析 Map 异常：" + typeToken + "#" + fieldName + "，mapItemKey = " + s1 +"，后台返回的条目类型为：" + jsonToken );

            }

            // Wraps the text in an IllegalArgumentException and posts it as a caught exception, so
            // the mismatch is recorded without being thrown and parsing continues.
            private void handlerGsonParseException(String msg) {
                // 上传到 Bugly 错误堆栈
                CrashReport.postCatchedException(new IllegalArgumentException(msg));
            }
        });
        try {
            LitePal.initialize(this);
            // getDatabase opens or creates the database now instead of on the first query; any
            // exception is printed and swallowed so startup continues without it.
            LitePal.getDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileOperator.INSTANCE.init(this, false);

        okhttpInit();
        initVideo();
        PRDownloader.initialize(getApplicationContext());
        RxPlugin.init();
        Net.init(this);
    }

    public void initPrivacy() {
        // Privacy consent is submitted as granted before the Umeng SDKs start, and preInit runs
        // before init with the same app key and channel.
        MobSDK.submitPolicyGrantResult(true);
        MobSDKHelper.submitPolicy();
        //初始化友盟所有组件产品appkey
        UMConfigure.preInit(this, AppConfig.getUmengAppKey(), "umeng");
        //初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
        UMConfigure.init(this, AppConfig.getUmengAppKey(), "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 获取 UmengVerify 实例
        UMVerifyHelper umVerifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // 返回内容含登录令牌，不写入日志
                Log.e("init", "onTokenSuccess");
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("init", "onTokenFailed: " + s);
            }
        });
        // Verbose logging is switched on for both the verify helper and the Umeng SDK, whatever
        // the build type.
        umVerifyHelper.setLoggerEnable(true);
        String secret_info= "YOUR_UMVERIFY_AUTH_SDK_INFO";
        umVerifyHelper.setAuthSDKInfo(secret_info);
        //打开友盟APP日志开关
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(true);
        /**
         * 设置页面收集模式:
         * 可选参数为MobclickAgent.PageMode中的：
         * MANUAL: 手动模式
         * AUTO: 自动模式(默认)
         * LEGACY_AUTO: 旧页面自动获取模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The app ID comes from AppConfig, and the last argument turns Bugly debug mode off.
        CrashReport.initCrashReport(this, AppConfig.getBuglyId(), false);
    }

    /**
     * 初始化奔溃日志
     */
    public void initCrash() {
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // On any uncaught exception, schedules DebugActivity to open 1000 ms later with the stack
        // trace as the "error" extra, then kills the process.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {

            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // 将异常信息传递给调试页
            intent.putExtra("error", CrashUtils.getStackTrace(e));
            // FLAG_ONE_SHOT lets this pending intent fire once; the request code 11111 identifies
            // it.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(), 11111, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            // 进行闹钟延迟重启
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so the debug screen
            // opens about one second after the crash even if the screen is off.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000L, pendingIntent);

            // 结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
            // 然后再关闭应用
            System.exit(2);
            defaultUncaughtExceptionHandler.uncaughtException(t, e);
        });
    }

    private void okhttpInit() {
        // Connect, read and write timeouts are each 60000 ms, that is 60 seconds, and a failed
        // connection is retried; this client goes to OkHttpUtils and is separate from the one
        // Glide uses.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build());
    }


    private void initVideo() {
    }

    private void initYCJF() {
    }
}
