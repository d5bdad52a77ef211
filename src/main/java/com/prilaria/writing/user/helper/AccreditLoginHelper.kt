/*
 * Hands the signed-in user's login data to another app that asked for it.
 * checkIntentByRequestLogin reads the packageName extra of an incoming Intent, and when it matches
 * the one recognised package it sets requestLogin and curPackageName. transmitLoginData later
 * reads curPackageName and builds a JSON object holding the token, app id and secret, device id,
 * profile fields and the serialized user info. It then starts an activity in that package carrying
 * this data. The two calls share state only through these object fields, so the check has to run
 * before the transmit.
 */
package com.prilaria.writing.user.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.GsonUtils
import com.prilaria.writing.user.config.Config
import com.hjq.toast.ToastUtils
import timber.log.Timber

object AccreditLoginHelper {
    @JvmStatic
    var requestLogin = false
    /**
     * Empty until checkIntentByRequestLogin accepts a caller; with this default, transmitLoginData
     * goes to its else branch and returns false.
     */
    var curPackageName = ""

    @JvmStatic
    fun transmitLoginData(context: Context): Boolean {
        try {
            val loginJson = JSONObject()
            loginJson.put("access-token", UserHelper.getUserInfo().access_token)
            loginJson.put("appid", Config.getAppId())
            loginJson.put("appSecret", Config.getAppSecret())
            loginJson.put("udid", UserHelper.getUdid())
            loginJson.put("nickName", UserHelper.getNickName())
            loginJson.put("avatar", UserHelper.getUserInfo().avatar)
            loginJson.put("vipName", UserHelper.getVipName())
            loginJson.put("userInfo", GsonUtils.beanToString(UserHelper.getUserInfo()))

            // Only the single recognised package gets the data; any other value, including empty,
            // shows an unknown-package toast and returns false without starting anything.
            when(curPackageName){
                "com.yfoo.aichat.topspeed" -> {
                    val intent = Intent()
                    intent.action = "com.appb.action.VIEW"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setPackage(curPackageName)
                    val bundle = Bundle()
                    bundle.putString("loginData", loginJson.toJSONString())
                    // Also passes this app's own package name, so the receiving activity can tell
                    // where the data came from.
                    bundle.putString("packageName", context.packageName)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                else -> {
                    ToastUtils.show("授权登录失败：未知包名")
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("授权登录失败：" + e.message)
            return false
        }
    }


    /**
     * 当 requestLogin 为真时，代表想把当前用户的登录信息传递给 packageName 的App
     */
    @JvmStatic
     fun checkIntentByRequestLogin(intent: Intent): Boolean {
        var result = false
        if (null != intent.extras) {
            val packageName = intent.extras!!.getString("packageName")
            Timber.d("checkIntentByRequestLogin packageName $packageName")
            if (packageName != null) {
                // An unrecognised name leaves requestLogin and curPackageName unchanged, so values
                // from an earlier accepted intent persist while this call returns false.
                when(packageName){
                    "com.yfoo.aichat.topspeed" -> {
                        requestLogin = true
                        curPackageName = packageName
                        result = true
                    }
                }
            }
        }
        return result
    }

}
