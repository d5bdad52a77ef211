package com.prilaria.writing.helper

import com.alibaba.fastjson.JSONObject
import com.belnofen.security.Security
import com.prilaria.writing.chat.ChatGPTBot
import com.prilaria.writing.user.config.Config
import com.prilaria.writing.user.helper.UserHelper

/**
 * Request bodies and headers for the maker's servers that are called with OkHttpUtils or Net.
 */
object HttpRequestHelper {

    /**
     * The form body the chat server reads: the user fields (uid, appId, vt, token) encrypted under
     * the single key "data", built as ChatGPTBot builds it for a chat request without a question.
     */
    @JvmStatic
    fun getPostData(): String {
        return ChatGPTBot().getData("")
    }

    /**
     * A plain JSON body: the user fields (uid, appId, vt and, when logged in, token), then ask
     * when it is not empty, then every entry of data, which replaces a user field of the same key.
     */
    @JvmStatic
    fun getPostDataByJson(ask: String?, data: JSONObject?): String {
        val jsonObject = JSONObject()
        jsonObject["uid"] = UserHelper.getUid()
        jsonObject["appId"] = Config.getAppId()
        jsonObject["vt"] = UserHelper.getVipId()
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            jsonObject["token"] = userInfo.access_token
        }
        if (!ask.isNullOrEmpty()) {
            jsonObject["ask"] = ask
        }
        data?.let { jsonObject.putAll(it) }
        return jsonObject.toJSONString()
    }

    /**
     * The app's signature, as HeaderInterceptor signs the user-server requests: time (epoch
     * seconds), appid, udid, and sign over udid + time + app secret.
     */
    @JvmStatic
    fun getAppHeaders(): Map<String, String> {
        val timestamp = (System.currentTimeMillis() / 1000L).toString()
        val udid = UserHelper.getUdid()
        val headers = LinkedHashMap<String, String>()
        headers["time"] = timestamp
        headers["appid"] = Config.getAppId()
        headers["udid"] = udid
        headers["sign"] = Security.getInstance().encrypt.doFinal(udid + timestamp + Config.getAppSecret(), true)
        return headers
    }

    /**
     * Who is asking: uid (the user id, or the device id when logged out) and, when logged in,
     * access-token.
     */
    @JvmStatic
    fun getUserHeaders(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["uid"] = UserHelper.getUid()
        val token = UserHelper.getUserInfo()?.access_token
        if (!token.isNullOrEmpty()) {
            headers["access-token"] = token
        }
        return headers
    }
}
