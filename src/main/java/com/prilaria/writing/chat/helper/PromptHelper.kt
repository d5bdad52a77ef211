/*
 * Downloads an encrypted list of prompt definitions, decrypts it, parses it as a JSON array and
 * caches each entry by title in listModeMap. The lookup methods take a model, find the cached
 * entry with the same title and overwrite the model's prompt with the cached one, filling
 * placeholders "[param1]" to "[paramN]" from their arguments. init must be called and its response
 * delivered before lookups can match; until then each model comes back unchanged. Every lookup
 * mutates the passed model in place and returns that same instance.
 */
package com.prilaria.writing.chat.helper

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.GsonUtils
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.model.ChatModelV2Data
import com.belnofen.security.Security
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import timber.log.Timber

object PromptHelper {
    /**
     * Shared cache keyed by title, written only in init's response callback and read by every
     * lookup; an unmatched title leaves a model's prompt as it was.
     */
    var listModeMap: HashMap<String, ChatModelV2Data> = HashMap();

    @JvmStatic
    fun init() {
        try {
            // The callback runs after init returns, so the cache can still be empty straight after
            // init.
            OkHttpUtils.get()
                .url(LocalConfig.getPromptUrl())
                .build()
                .execute(object : StringCallback() {
                    // Request failures are only logged, leaving the cache as it was.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Timber.d("init onError $e")
                    }

                    override fun onResponse(body: String?, id: Int) {
                        Timber.d("init onResponse body $body")
                        // A null body leaves the cache untouched.
                        if (body == null) return
                        try {
                            // This local shadows the parameter, so the log and parse below see the
                            // decrypted text.
                            var body = Security.getInstance().encrypt.decrypt(body)
                            Timber.d("init onResponse body $body")
                            var promptArray = JSONArray.parseArray(body);
                            // Entries are added to any earlier contents; for duplicate titles the
                            // later entry overwrites the earlier one.
                            for (i in 0..promptArray.size - 1) {
                                var jsonObject: JSONObject = promptArray.getJSONObject(i)
                                var chatModelV2Data = GsonUtils.stringToBean(
                                    jsonObject.toJSONString(),
                                    ChatModelV2Data::class.java
                                )
                                Timber.d("init onResponse chatModelV2Data $chatModelV2Data")
                                listModeMap[chatModelV2Data.title] = chatModelV2Data;
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            // Catches failures while building or starting the request, such as from getting the
            // prompt URL.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getChatModelV2DataByNoParam(model: ChatModelV2Data): ChatModelV2Data {
        Timber.d("getChatModelV2DataByNoParam title ${model.title}")
        Timber.d("listModeMap keys: ${listModeMap.keys.joinToString()}")
        // The cached prompt is copied as is, with no placeholder substitution, so any "[param1]"
        // in it reaches the model literally.
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            val new = listModeMap[model.title]!!.prompt
            model.prompt = new;
            Timber.d("getChatModelV2DataByNoParam 替换成功")
            Timber.d("getChatModelV2DataByNoParam 原prompt $old");
            Timber.d("getChatModelV2DataByNoParam 新prompt $new");
        } else {
            Timber.d("Model title: ${model.title}")
            Timber.d("ListModeMap keys: ${listModeMap.keys.joinToString()}")
            Timber.d("getChatModelV2DataByNoParam 不存在，替换失败")
        }
        return model;
    }

    @JvmStatic
    fun getChatModelV2DataByOneParam(model: ChatModelV2Data, param1:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByOneParam title ${model.title}")
        // Substitution starts from the cached prompt, not the model's current one, so repeated
        // calls with new arguments give fresh results. For cached "Write about [param1]" and
        // param1 "cats", the prompt becomes "Write about cats"; every occurrence of the
        // placeholder is replaced, and any other placeholder stays as literal text.
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            model.prompt = prompt.replace("[param1]",param1)
            Timber.d("getChatModelV2DataByOneParam 替换成功")
            Timber.d("getChatModelV2DataByOneParam 原prompt $old");
            Timber.d("getChatModelV2DataByOneParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByOneParam 不存在，替换失败")
        }

        return model;
    }
    @JvmStatic
    fun getChatModelV2DataByTwoParam(model: ChatModelV2Data, param1:String,param2:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByTwoParam title ${model.title}")
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            // Replacements run in sequence, so text inserted by param1 is searched for the next
            // placeholder: cached "A [param1]" with param1 "[param2]" and param2 "x" yields "A x".
            model.prompt = prompt.replace("[param1]",param1).replace("[param2]",param2)
            Timber.d("getChatModelV2DataByTwoParam 替换成功")
            Timber.d("getChatModelV2DataByTwoParam 原prompt $old");
            Timber.d("getChatModelV2DataByTwoParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByTwoParam 不存在，替换失败")
        }
        return model;
    }

    @JvmStatic
    fun getChatModelV2DataByThreeParam(model: ChatModelV2Data, param1:String,param2:String,param3:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByThreeParam title ${model.title}")
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            // A placeholder absent from the cached prompt makes its replace call a no-op.
            model.prompt = prompt.replace("[param1]",param1).replace("[param2]",param2).replace("[param3]",param3)
            Timber.d("getChatModelV2DataByThreeParam 替换成功")
            Timber.d("getChatModelV2DataByThreeParam 原prompt $old");
            Timber.d("getChatModelV2DataByThreeParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByThreeParam 不存在，替换失败")
        }
        return model;
    }

    @JvmStatic
    fun getChatModelV2DataByFourParam(model: ChatModelV2Data, param1:String,param2:String,param3:String,param4:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByFourParam title ${model.title}")
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            // Four placeholders replaced in order; "[param5]" and beyond stay literal.
            model.prompt = prompt.replace("[param1]",param1)
                .replace("[param2]",param2)
                .replace("[param3]",param3)
                .replace("[param4]",param4)
            Timber.d("getChatModelV2DataByFourParam 替换成功")
            Timber.d("getChatModelV2DataByFourParam 原prompt $old");
            Timber.d("getChatModelV2DataByFourParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByFourParam 不存在，替换失败")
        }
        return model;
    }

    @JvmStatic
    fun getChatModelV2DataByFiveParam(model: ChatModelV2Data, param1:String,param2:String,param3:String,param4:String,param5:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByFiveParam title ${model.title}")
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            // Five placeholders, replaced from param1 to param5 in that order.
            model.prompt = prompt.replace("[param1]",param1)
                .replace("[param2]",param2)
                .replace("[param3]",param3)
                .replace("[param4]",param4)
                .replace("[param5]",param5)
            Timber.d("getChatModelV2DataByFiveParam 替换成功")
            Timber.d("getChatModelV2DataByFiveParam 原prompt $old");
            Timber.d("getChatModelV2DataByFiveParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByFiveParam 不存在，替换失败")
        }
        return model;
    }

    @JvmStatic
    fun getChatModelV2DataBySixParam(model: ChatModelV2Data, param1:String,param2:String,param3:String,param4:String,param5:String,param6:String): ChatModelV2Data {
        Timber.d("getChatModelV2DataByFiveParam title ${model.title}")
        if (listModeMap.containsKey(model.title)) {
            val old = model.prompt
            var prompt:String = listModeMap[model.title]!!.prompt
            // Six placeholders, replaced in order; this is the most any lookup method here fills.
            model.prompt = prompt.replace("[param1]",param1)
                .replace("[param2]",param2)
                .replace("[param3]",param3)
                .replace("[param4]",param4)
                .replace("[param5]",param5)
                .replace("[param6]",param6)
            Timber.d("getChatModelV2DataByFiveParam 替换成功")
            Timber.d("getChatModelV2DataByFiveParam 原prompt $old");
            Timber.d("getChatModelV2DataByFiveParam 新prompt ${model.prompt}");
        } else {
            Timber.d("getChatModelV2DataByFiveParam 不存在，替换失败")
        }
        return model;
    }

}
