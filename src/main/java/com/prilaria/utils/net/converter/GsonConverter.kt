/*
 * Turns response bodies into typed objects. JSONConvert is told to read errorCode and errorMsg.
 * parseBody unwraps a top-level data field when one exists, then hands the text to one shared Gson
 * that also writes null fields.
 */
package com.prilaria.utils.net.converter

import com.drake.net.convert.JSONConvert
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.lang.reflect.Type

class GsonConverter : JSONConvert(code = "errorCode", message = "errorMsg") {

    companion object {
        /**
         * 全局单例Gson实例对象
         */
        private val gson = GsonBuilder().serializeNulls().create()
    }

    /**
     * 如果返回的数据结构是{data:{}, errorMsg:"", errorCode:0}, 则只需要内部对data再次解析即可.
     */
    override fun <R> String.parseBody(succeed: Type): R {

        // 获取data字段后的数据.
        var data = this
        try {
            val jsonObject = JSONObject(data)
            // For example, {"data":{"id":1}} yields {"id":1}. A body that is not a JSON object
            // also throws here and is parsed whole.
            data = jsonObject.getString("data")
        } catch (e: Exception) {
            // 没有data字段时直接解析原始数据.
        }
        return gson.fromJson(data, succeed)
    }
}
