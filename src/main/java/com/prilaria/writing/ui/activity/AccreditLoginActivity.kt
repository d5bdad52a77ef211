/*
 * Shows a screen where a signed-in user can authorize a login for the app named by
 * AccreditLoginHelper.curPackageName. Each incoming intent, from onCreate or onNewIntent, goes
 * through AccreditLoginHelper, and an accepted request shows the requesting app's name and icon.
 * User info is fetched from HttpClient on every resume and again after Security initialises,
 * stored through UserHelper and rendered by loadUsrInfo. The login button either redirects to
 * LoginActivity or hands the login data over through AccreditLoginHelper.
 */
package com.prilaria.writing.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.other.DebugLoggerTree
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.R
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.ActivityAccreditLoginBinding
import com.prilaria.writing.user.activity.LoginActivity
import com.prilaria.writing.user.helper.AccreditLoginHelper
import com.prilaria.writing.user.helper.UserHelper
import com.prilaria.writing.user.http.HttpClient
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.belnofen.security.Security
import com.belnofen.security.call.InitCall
import com.belnofen.security.http.entity.ResponseData
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.JvmStatic
import timber.log.Timber

class AccreditLoginActivity : AppActivity() {

    /**
     * CreateMethod.BIND binds to the view already set as content instead of inflating a new one.
     */
    private val binding: ActivityAccreditLoginBinding by viewBinding(CreateMethod.BIND)

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AccreditLoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plants a DebugLoggerTree only when none is present, so re-creating the activity does not
        // add duplicate trees that would repeat every log line.
        if (Timber.forest().none { it is DebugLoggerTree }) Timber.plant(DebugLoggerTree())
        checkIntent(intent)
    }

    /**
     * Handles a new login request delivered to an existing instance; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { checkIntent(intent) }
    }

    /**
     * Loads app info only when AccreditLoginHelper accepts the intent as a login request;
     * otherwise the views keep what they already show.
     */
    private fun checkIntent(intent: Intent) {
        if (AccreditLoginHelper.checkIntentByRequestLogin(intent)) {
            loadAppInfo()
        }
    }

    /**
     * When curPackageName is empty, or AppUtils returns no info for it, the name and icon views
     * are left untouched.
     */
    private fun loadAppInfo() {
        Timber.d("loadAppInfo curPackageName ${AccreditLoginHelper.curPackageName}")
        if (!TextUtils.isEmpty(AccreditLoginHelper.curPackageName)) {
            val appInfo = AppUtils.getAppInfo(AccreditLoginHelper.curPackageName)
            appInfo?.let {
                binding.appName.text = it.name
                Glide.with(this)
                    .load(it.getIcon())
                    .into(binding.appIcon);
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accredit_login
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * AutoDispose ends the subscription at the lifecycle event opposite to the one current when
     * subscribing, so a call made from onResume is disposed on pause. Errors are only printed, and
     * the previous user info stays on screen.
     */
    fun refreshUserInfo() {
        HttpClient.getApi().info()
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Consumer {
                Timber.d("刷新用户信息 %s", it.getData())
                UserHelper.setUserInfo(it.getData())
                loadUsrInfo()
            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * The VIP branch shows the avatar and a gold VIP name. The other branch shows the app logo and
     * grey text, with the VIP name or a not-logged-in label. Login state then sets the user name
     * and button text independently of VIP status.
     */
    private fun loadUsrInfo() {
        val vip = UserHelper.isVip()
        Timber.d("loadUsrInfo vip $vip")
        if (vip) {
            Glide.with(context).load(UserHelper.getUserInfo().avatar)
                .transform(MultiTransformation(CenterCrop(), CircleCrop())).into(binding.userIcon)
            binding.vipIcon.setImageResource(R.drawable.ic_vip_icon_2)
            binding.vipName.text = UserHelper.getVipName()
            binding.vipName.setTextColor(Color.parseColor("#CBA152"))
        } else {
            Glide.with(context).load(R.drawable.ic_logo)
                .transform(MultiTransformation(CenterCrop(), CircleCrop())).into(binding.userIcon)
            binding.vipIcon.setImageResource(R.drawable.ic_vip_icon_1)
            binding.vipName.text = if (UserHelper.isLogin()) UserHelper.getVipName() else "未登录"
            binding.vipName.setTextColor(Color.parseColor("#808080"))
        }
        if (UserHelper.isLogin()) {
            binding.userName.text = UserHelper.getNickName()
            binding.login.text = "授权登录"
        } else {
            binding.userName.text = "立即登录"
            binding.login.text = "请先登录"
        }
    }

    /**
     * Fills the app views from the current curPackageName, whether or not checkIntent has already
     * done so.
     */
    override fun initView() {
        Timber.d("initView exec")
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init()
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.login.setOnClickListener {
            requestLogin()
        }
        loadAppInfo()
    }

    override fun initData() {
        Timber.d("initData exec")
        // Initialises Security after a 1000 ms delay. Only a successful init followed by a
        // successful decrypted request to the update URL triggers a second user info refresh.
        postDelayed({
            Security.getInstance().init(this, object : InitCall {
                override fun succeed() {
                    Security.getInstance().http.getAndDecrypt(LocalConfig.getUpdateUrl()) { succeed: Boolean, data: ResponseData ->
                        if (succeed) {
                            Timber.d("body %s", data.src)
                            // post queues the refresh on the main thread, where the views are
                            // updated.
                            post { refreshUserInfo() }
                        }
                    }
                }
            })
        }, 1000)
    }


    /**
     * A user who is not logged in is sent to LoginActivity, and this screen closes. A logged-in
     * user's screen closes only when transmitLoginData returns true; otherwise it stays open.
     */
    private fun requestLogin() {
        if (!UserHelper.isLogin()) {
            ToastUtils.show("请先登录")
            LoginActivity.start(context)
            finish()
            return
        }
        val transmitLoginData = AccreditLoginHelper.transmitLoginData(context)
        if (transmitLoginData) {
            finish()
        }
    }
}
