package com.prilaria.writing.helper

import com.alibaba.fastjson.JSONObject
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * Asks the IP service for the address this device is seen from. The answer is
 * {"code":200,"data":{"ip":"..."}}; any other code, a failed request or a body that does not parse
 * goes to the error callback. The complete callback follows either, once.
 */
object IpHelper {

    private const val IP_URL = "https://ip-service.example/api/ip"

    @JvmStatic
    fun init(success: (String) -> Unit, failure: (Throwable) -> Unit, complete: () -> Unit) {
        try {
            OkHttpUtils.get()
                .url(IP_URL)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        failure(e ?: Exception("ip request failure"))
                        complete()
                    }

                    override fun onResponse(response: String?, id: Int) {
                        try {
                            val jsonObject = JSONObject.parseObject(response)
                            if (jsonObject.getIntValue("code") == 200) {
                                success(jsonObject.getJSONObject("data").getString("ip"))
                            } else {
                                failure(Exception(jsonObject.getString("msg")))
                            }
                        } catch (e: Exception) {
                            failure(e)
                        }
                        complete()
                    }
                })
        } catch (e: Exception) {
            failure(e)
            complete()
        }
    }
}
