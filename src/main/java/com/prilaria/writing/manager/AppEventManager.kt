/*
 * Sends app analytics events (launch, login, cancelled payment, forum submission) as encrypted
 * JSON to a remote logging endpoint. Until init's IP lookup completes, postBaseEvent queues its
 * calls in runnableList, and the lookup's completion callback replays them in order.
 * disposeHttpInterceptor is fed the URL and body of finished HTTP calls and turns successful
 * user-info and login responses into launch or login events. isPostedLaunchEvent is shared state:
 * it becomes true only after a launch request gets a response, and it decides whether user-info
 * responses produce a launch or a login event.
 */
package com.prilaria.writing.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.NetworkUtils
import com.prilaria.baseapp.app.AppApplication
import com.prilaria.writing.helper.CouponCheckHelper
import com.prilaria.writing.helper.GsonFactoryHelper
import com.prilaria.writing.helper.HttpRequestHelper
import com.prilaria.writing.helper.IpHelper
import com.prilaria.writing.helper.NoCountHelper
import com.prilaria.writing.user.entity.UserInfo
import com.prilaria.writing.user.helper.UserHelper
import com.belnofen.security.Security
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import timber.log.Timber

/**
 * 事件
 */
object AppEventManager {

    @JvmStatic
    fun init() {
        // The lookup takes three callbacks: success stores the address, error only logs and leaves
        // ip unchanged, and completion marks the manager ready. Completion is the step that
        // unblocks queued events.
        IpHelper.init({
            Timber.d("ip succeed $it")
            ip = it
        }, {
            Timber.d("ip error ${it.message}")
        }, {
            Timber.d("ip complete $ip")
            isInit = true
            // 执行没执行完的任务
            if (runnableList.size > 0) {
                // Each queued runnable calls postBaseEvent again. Because isInit is already true
                // at this point, the call sends the event instead of queueing it a second time.
                for (r in runnableList) {
                    r.run()
                }
                runnableList.clear()
            }
        })
    }

    /**
     * 添加cancel_pay 事件
     */
    @JvmStatic
    @Synchronized
    fun postCancelPayEvent(fromVipDialog: Boolean) {
        Timber.d("postCancelPayEvent execute")
        postBaseEvent(EventType.CANCEL_PAY, fromVipDialog = fromVipDialog)
    }

    @JvmStatic
    @Synchronized
    fun postBbsSubmitEvent() {
        Timber.d("postBbsSubmitEvent execute")
        postBaseEvent(EventType.BBS_SUBMIT)
    }

    /**
     * 添加用户信息同步事件
     */
    @JvmStatic
    @Synchronized
    fun postLaunchEvent() {
        // The flag is set only when a launch request gets a response. Calls made while that
        // request is still pending are not filtered here.
        if (isPostedLaunchEvent) {
            Timber.d("postLaunchEvent returned")
            return
        }
        Timber.d("postLaunchEvent execute")
        postBaseEvent(EventType.LAUNCH)
    }

    /**
     * 添加登录事件：进入app时就算已登录也是这个事件
     */
    @JvmStatic
    @Synchronized
    fun postLoginEvent(fromLoginActivity: Boolean = false, uid: String) {
        Timber.d("postLoginEvent execute")
        postBaseEvent(EventType.LOGIN, fromLoginActivity = fromLoginActivity, uid = uid)
    }

    /**
     * 添加数据
     */
    @Synchronized
    private fun postBaseEvent(
        event: EventType,
        fromVipDialog: Boolean = false,
        fromLoginActivity: Boolean = false,
        uid: String = ""
    ) {
        Timber.d("postBaseEvent execute event ${event.eventName}")
        // 如果没有初始完
        if (!isInit) {
            // The runnable captures all four arguments, so a replayed event carries the same flags
            // and uid it had when first posted.
            runnableList.add(Runnable {
                Timber.d("postBaseEvent add runnable")
                postBaseEvent(event, fromVipDialog, fromLoginActivity, uid)
            })
            return
        }


        // 创建console
        val jsonConsole = JSONObject()
        jsonConsole["event"] = event.eventName
        // The time is taken when the payload is built. For a queued event, that is replay time,
        // not the time of the original call.
        jsonConsole["event_time"] = System.currentTimeMillis()

        // 创建baseInfo
        val jsonBaseInfo = JSONObject()
        jsonConsole["baseInfo"] = jsonBaseInfo
        // An explicit uid takes priority. Otherwise the logged-in user's id is used; for example,
        // user id 42 gives "42". When nobody is logged in, the uid key is left out entirely.
        if (uid.isEmpty()) {
            if (UserHelper.isLogin()) {
                jsonBaseInfo["uid"] = "${UserHelper.getUserInfo().id}"
            }
        } else {
            jsonBaseInfo["uid"] = uid
        }
        jsonBaseInfo["fromVipDialog"] = fromVipDialog
        jsonBaseInfo["fromLoginActivity"] = fromLoginActivity
        jsonBaseInfo["isCountUsed"] = NoCountHelper.getNoCount()

        // 添加networkInfo
        val jsonNetworkInfo = JSONObject()
        jsonNetworkInfo["isWifi"] = NetworkUtils.isWifiConnected()
        jsonNetworkInfo["ipAdress"] = ip
        jsonNetworkInfo["isVpn"] =
            com.prilaria.utils.NetworkUtils.isVPNConnected(AppApplication.getAppApplication())
        jsonConsole["networkInfo"] = jsonNetworkInfo

        // 发起请求
        val jsonResult = JSONObject()
        // Only the encrypted form of the full payload is sent, wrapped under a single "content"
        // key.
        jsonResult["content"] =
            Security.getInstance().encrypt.encrypt(jsonConsole.toJSONString())
        Timber.d("postBaseEvent json ${jsonConsole.toJSONString()}")
        dispatch(jsonResult.toJSONString()) {
            // Comparing ordinals is the same as an identity check on the enum. The callback runs
            // only on a response, so a failed launch request leaves the flag false and a later
            // launch can be posted.
            if (event.ordinal == EventType.LAUNCH.ordinal && !isPostedLaunchEvent) {
                isPostedLaunchEvent = true
            }
        }
    }

    /**
     * 监听okhttp3的请求
     * @param url 请求地址
     * @param body 数据
     */
    @JvmStatic
    fun disposeHttpInterceptor(url: String, body: String) {
        Timber.d("disposeHttpInterceptor execute")
        Timber.d("disposeHttpInterceptor url $url")
        try {
            // Any parse error, or missing "data" or "id" in a 200 response, throws here and is
            // swallowed by the catch below, so no event is posted.
            val jsonObject = JSON.parseObject(body)
            // 登录：/api/user/login， /api/user/phoneVerifyLogin, /api/user/umPhoneVerifyLogin, /api/user/phoneLogin, /api/user/randomLogin, /api/user/loginWithApp, /api/user/loginWithQrcode
            // 状态码
            if (jsonObject != null && jsonObject.getIntValue("code") == 200) {
                // 判断url
                if (url.endsWith("/api/user/info")) {
                    val uid = jsonObject.getJSONObject("data").getString("id")
                    // 自动登录
                    if (!isPostedLaunchEvent) {
                        CouponCheckHelper.check()
                        postLaunchEvent()
                    } else {
                        postLoginEvent(uid = uid)
                    }
                } else if (url.endsWith("/api/user/login") || url.endsWith("/api/user/phoneVerifyLogin") || url.endsWith(
                        "/api/user/umPhoneVerifyLogin"
                    ) || url.endsWith("/api/user/phoneLogin") || url.endsWith("/api/user/randomLogin") || url.endsWith(
                        "/api/user/loginWithApp"
                    ) || url.endsWith("/api/user/loginWithQrcode")
                ) {
                    val jsonData = jsonObject.getJSONObject("data")
                    val uid = jsonData.getString("id")

                    // 标记成已登录
                    UserHelper.setUserInfo(
                        GsonFactoryHelper.getGson()
                            .fromJson(jsonData.toJSONString(), UserInfo::class.java)
                    )

                    // 获取优惠券
                    CouponCheckHelper.check();

                    // fromLoginActivity is forced to true here because this branch handles only
                    // the explicit login endpoints.
                    postLoginEvent(fromLoginActivity = true, uid = uid)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 请求
     */
    private fun dispatch(data: String, succeed: () -> Unit) {

        // The request is asynchronous, and errors are only logged with no retry, so a failed event
        // is lost.
        OkHttpUtils
            .postString()
            .url("https://events.example/api/log/dispatch")
            .content(data)
            .headers(HttpRequestHelper.getUserHeaders())
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Timber.d("dispatch onError ${e?.message}")
                }

                override fun onResponse(response: String?, id: Int) {
                    Timber.d("dispatch onResponse $response")
                    // This runs for any response the client delivers to onResponse, without
                    // looking at the response body.
                    succeed()
                }

            })
    }

    /**
     * Written from the IP lookup's completion callback and read in postBaseEvent to decide between
     * queueing and sending.
     */
    private var isInit = false

    /**
     * Stays empty if the lookup fails. Events are still sent in that case, with an empty address.
     */
    private var ip = ""

    /**
     * 延迟请求集合，若第一次还未返回数据时，点击了请求按钮，那么加入到此集合。
     * 待第一次数据初始化完毕后，执行
     */
    val runnableList: MutableList<Runnable> = ArrayList()

    /**
     * 用于标记是否上传过起动事件，如果
     * 一旦上传过，isPostedLaunchEvent为true，
     * 其它的事件为uid方式
     */
    @JvmStatic
    var isPostedLaunchEvent = false

    /**
     * 事件类型
     * @param eventName 事件名称
     */
    enum class EventType(val eventName: String) {
        /**
         * Each eventName string is the exact value written to the payload's "event" field.
         */
        LAUNCH("luanch"),
        CANCEL_PAY("cancelPay"),
        LOGIN("login"),
        BBS_SUBMIT("bbs_submit")
    }
}
