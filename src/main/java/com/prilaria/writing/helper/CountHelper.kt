/*
 * Tracks per-feature usage counts kept by a remote counting service. queryAllNumbers fetches every
 * feature's name, max, used and balance figures and replaces the cached usageInfoList, while
 * submitNumber reports usage of one feature and returns the new max and balance. canUseFeature,
 * getRemainingUsage, getUseUsage and getMaxUsage read only that cache, so they give false or 0
 * until a query has stored at least one entry. Requests run on Dispatchers.IO, and failures inside
 * the two request methods become Error results instead of thrown exceptions. The cache is guarded
 * by synchronizing on the list itself.
 */
package com.prilaria.writing.helper

import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * 计数次数助手
 */
object CountHelper {

    /**
     * Keys sent as "type" when submitting, and matched against the keys of the query response's
     * data object by the lookup getters; because matching is by string value, two constants with
     * the same value address the same server entry.
     */
    object Type {
        const val CHAT = "chat"

        const val CHAT_MEDIA = "chat_media" //媒体搜索

        const val CHAT_NETWORKING = "chat_networking" //全网
        const val CHAT_OFFICIAL = "chat_official" //公文
        const val CHAT_DOC = "chat_doc" //发文=文字
        const val CHAT_IMAGE = "chat_image" //发文=图片

        const val CHAT_V40 = "chat_v40" //发文=视觉识别

        //绘图功能
        const val DRAW = "draw" //通用绘图
        const val DRAW_FACE = "draw_face"
        const val DRAW_ENHANCE = "draw_enhance"
        const val DRAW_MATTING = "draw_matting"
        const val DRAW_QRCODE = "draw_qrcode"
        /**
         * Same string as DRAW, so submissions and lookups with this key use the general draw
         * entry.
         */
        const val DRAW_ERASE = "draw"


        //助理
        const val ASSISTANT = "assistant"


        //职能
        const val FUN_KEY = "fun"
        /**
         * Same string as FUN_KEY, so both constants refer to one entry.
         */
        const val FUN_DOC_THESIS = "fun"



        //职能
        const val FUN_DOC_TRANSLATE = "fun_doc_translate"
        const val FUN_MAPPING = "fun_mapping"
        const val FUN_OCR = "fun_ocr"
        const val FUN_BIG_TRANSLATE = "fun_big_translate"
        const val FUN_VOICE_CHAT = "fun_voice_chat"
        const val FUN_SPEECH_SYNTHESIS = "fun_speech_synthesis"
        const val FUN_PPT="fun_ppt"
        const val FUN_MUSIC="fun_music"


        //资源
        const val RESOURCE = "resource"
        //学习
        const val LEARNING = "learning"
        const val LEARNING_TRANSLATE = "learning_translate" //学习翻译
        const val LEARNING_INTERPRET = "learning_interpret" //学习解读

        const val RESOURCE_WEBSITE = "resource_website" //资源网站
        const val RESOURCE_CLOUD = "resource_cloud" //资源网盘
        const val RESOURCE_FILE = "resource_file" //资源文库
        const val DOC_LENGTH = "doc_length"


        //学习
        const val LEARNING_DOWN = "learning_down" //学习下载
        const val LEARNING_SEARCH = "learning_search" //学习检索

        //职能
        const val FUN_AUDIO_SUMMARY="fun_audio_summary"
        const val FUN_ARTICLE_CORRECTION="fun_article_correction"
        const val FUN_LONG_THESIS="fun_long_thesis"
        const val FUN_PDF_TRANSLATE="fun_pdf_translate"
        const val FUN_CE_TRANSLATE="fun_ce_translate"


    }


    /**
     * submitNumber only ever inserts true here, for CHAT or DRAW, after the server reports
     * useNumber greater than 2; a key already present is left as it is.
     */
    val popupMap = HashMap<String, Boolean>()


    /**
     * 密封类，定义查询功能的操作结果
     * Sealed class to define the result of the query operation
     */
    sealed class QueryNumberResult {
        data class Success(val maxNumber: Int, val balance: Int) : QueryNumberResult()
        data class Error(val code: Int, val message: String, val exception: Throwable? = null) :
            QueryNumberResult()
    }

    /**
     * 密封类，定义提交功能的操作结果
     * Sealed class to define the result of the submit operation
     */
    sealed class SubmitNumberResult {
        /**
         * maxNumber and balance come from the response's data object and fall back to 0 when data
         * is absent.
         */
        data class Success(val maxNumber: Int, val balance: Int) : SubmitNumberResult()
        /**
         * code is the server's code, the HTTP status, or 500 for local failures such as I/O or
         * parsing; exception is set only when a Throwable was caught.
         */
        data class Error(val code: Int, val message: String, val exception: Throwable? = null) :
            SubmitNumberResult()
    }

    /**
     * 数字使用信息类，存储使用的数量和最大数量。
     * Class to store information about the usage of numbers.
     */
    data class UsageInfo(
        var name: String,
        var maxNumber: Int,    // 可使用的最大次数
        var useNumber: Int,    // 已使用的次数
        var balance: Int,
        val key: String     // 字段名
    ) {
        /**
         * Leaves out name and balance, so log lines show only the key and the two counts.
         */
        override fun toString(): String {
            return "UsageInfo(useNumber=$useNumber, maxNumber=$maxNumber, key='$key')"
        }
    }

    /**
     * 私有列表，维护数字使用信息列表
     */
    private val usageInfoList: MutableList<UsageInfo> = mutableListOf()

    /**
     * 密封类，定义查询所有功能的操作结果
     * Sealed class to define the result of query operation of all features
     */
    sealed class QueryAllNumberResult {
        // The list may be empty; in that case the cached list is not replaced.
        data class Success(val usageInfoList: List<UsageInfo>) : QueryAllNumberResult()
        data class Error(val code: Int, val message: String, val exception: Throwable? = null) :
            QueryAllNumberResult()
    }

    /**
     * 提交功能使用次数。
     * 网络请求在IO线程执行，并返回提交结果。
     *
     * @param type 请求的类型
     * @param number 提交的次数
     */
    private suspend fun submitNumber(type: String, number: Int = 1): SubmitNumberResult {
        // The outer try covers request building and header conversion, which happen before the
        // switch to the IO dispatcher.
        return try {
            val client = OkHttpUtils.getInstance().okHttpClient

            // Request body is a JSON object such as {"type":"chat","number":1}.
            val jsonObject = JSONObject()
            jsonObject.put("type", type)
            jsonObject.put("number", number)

            // 构造和发送HTTP请求
            val request = Request.Builder().url("https://countservice.example/api/v1/number2/submit_not_login")
                .post(jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .headers(OpenAiHttpHelper.getHeaders().toHeaders())
                .build()

            // 发送网络请求并等待响应
            withContext(Dispatchers.IO) {
                // execute() blocks, which is why it runs inside withContext(Dispatchers.IO); the
                // value of this try expression becomes the result of withContext and so of
                // submitNumber.
                try {
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        // string() reads the whole body, so this path does not call
                        // response.close() separately.
                        val responseBody = response.body?.string()
                        if (responseBody != null) {
                            try {
                                Timber.d("submitNumber responseBody $responseBody")
                                val jsonObject = JSONObject.parseObject(responseBody)
                                // getIntValue yields 0 when "code" is missing, so such a body
                                // falls into the error branch with code 0.
                                val code = jsonObject.getIntValue("code")
                                val message = jsonObject.getString("msg")
                                if (code == 200) {
                                    val data = jsonObject.getJSONObject("data")
                                    val maxNumber = data?.getIntValue("maxNumber") ?: 0
                                    val balance = data?.getIntValue("balance") ?: 0

                                    val useNumber = data?.getIntValue("useNumber") ?: 0
                                    // Example: type "chat" with useNumber 3 sets popupMap["chat"]
                                    // = true; useNumber 2, or type "draw_face" with any count,
                                    // changes nothing.
                                    if (useNumber > 2) {
                                        if ((type == Type.CHAT)||(type == Type.DRAW)) {
                                            if(!popupMap.containsKey(type)){
                                                popupMap[type] = true
                                            }
                                        }
                                    }


                                    // Does not touch usageInfoList, so cached counts stay stale
                                    // until queryAllNumbers runs again.
                                    SubmitNumberResult.Success(maxNumber, balance)

                                } else {
                                    SubmitNumberResult.Error(code, message)
                                }
                            } catch (e: Throwable) {
                                SubmitNumberResult.Error(500, "JSON Parsing Error", e)
                            }
                        } else {
                            SubmitNumberResult.Error(500, "Empty response body")
                        }
                    } else {
                        // The body is not read on this path, so the response is closed explicitly
                        // before building the error.
                        response.close()
                        SubmitNumberResult.Error(response.code, "Request failed with code: ${response.code}")
                    }
                } catch (e: Throwable) {
                    // Maps I/O exceptions from execute(), and anything else thrown in the block,
                    // to code 500.
                    SubmitNumberResult.Error(500, "Network Error", e)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            SubmitNumberResult.Error(500, "Error", e)
        }
    }
    /**
     * Adapts submitNumber to Result: success holds Pair(maxNumber, balance), e.g. Pair(10, 7);
     * failure carries the caught exception when there is one, otherwise a new Exception holding
     * the message and code.
     */
    suspend fun submitNumberByResult(type: String, number: Int = 1):Result<Pair<Int, Int>>{
        try {
            val result = submitNumber(type = type, number = number)
            return when (result) {
                is SubmitNumberResult.Success -> {
                    // 成功，更新界面
                    Result.success(Pair(result.maxNumber, result.balance))
                }
                is SubmitNumberResult.Error -> {
                    // 失败，显示错误信息

                    if(result.exception==null){
                        Result.failure(Exception("message：${result.message} code：${result.code}"))
                    }else{
                        Result.failure(result.exception)
                    }
                }
                else->{
                    Result.failure(Exception("未知错误"))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    // 供Java调用的入口，目前不执行任何提交
    @JvmStatic
    fun submitNumberJava(type: String, number: Int = 1) {
    }

    /**
     * 查询所有功能的使用情况。
     * 网络请求在IO线程执行，并返回查询结果。
     * 查询的结果会被存储到usageInfoList列表中。
     *
     * @param type 指定查询的类型（可以为空）
     */
    @JvmStatic
    suspend fun queryAllNumbers(type: String? = null): QueryAllNumberResult {
        // Sends an empty JSON object; the type argument only limits which entries are logged at
        // debug level and never changes what is requested or stored.
        return try {
            val client = OkHttpUtils.getInstance().okHttpClient

            // 构造和发送HTTP请求
            val request = Request.Builder().url("https://countservice.example/api/v1/number2/all_not_login")
                .post("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
                .headers(OpenAiHttpHelper.getHeaders().toHeaders())
                .build()

            // 发送网络请求并等待响应
            withContext(Dispatchers.IO) {
                try {
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        val responseBody = response.body?.string()
                        if (responseBody != null) {
                            try {
                                Timber.d("queryAllNumbers responseBody $responseBody")
                                val jsonObject = JSONObject.parseObject(responseBody)
                                val code = jsonObject.getIntValue("code")
                                val message = jsonObject.getString("msg")
                                if (code == 200) {
                                    // The fastjson object is serialized again and parsed with Gson
                                    // so the entries of "data" can be iterated as JsonObjects.
                                    val jsonElement = GsonFactoryHelper.getGson().fromJson(jsonObject.toJSONString(), JsonObject::class.java)
                                    // 直接访问 "data" 字段并获取其内容
                                    val dataObject = jsonElement.getAsJsonObject("data")

                                    // 准备存储查询结果的列表
                                    val usageInfoList = mutableListOf<UsageInfo>()

                                    // 遍历 "data" 中的每一个字段
                                    for ((key, value) in dataObject.entrySet()) {
                                        // Each entry must carry name, maxNumber, useNumber and
                                        // balance; a missing field or a null data object throws,
                                        // is caught below as "JSON Parsing Error", and leaves the
                                        // cache untouched, because replacement only happens after
                                        // the loop finishes.
                                        val name = value.asJsonObject.get("name").asString
                                        val maxNumber = value.asJsonObject.get("maxNumber").asInt
                                        val useNumber = value.asJsonObject.get("useNumber").asInt
                                        val balance = value.asJsonObject.get("balance").asInt
                                        if(type==null){
                                            Timber.d("Key: $key, Name: $name, MaxNumber: $maxNumber, UseNumber: $useNumber, Balance: $balance")
                                        }else{
                                            if(type==key){
                                                Timber.d("Key: $key, Name: $name, MaxNumber: $maxNumber, UseNumber: $useNumber, Balance: $balance")
                                            }
                                        }
                                        // An entry with maxNumber 0 is logged at error level but
                                        // still stored, so canUseFeature later returns false for
                                        // it.
                                        if (maxNumber == 0) {
                                            Timber.e("Key: $key, Name: $name, MaxNumber: $maxNumber, UseNumber: $useNumber, Balance: $balance")
                                        }

                                        usageInfoList.add(UsageInfo(name, maxNumber, useNumber, balance, key))
                                    }

                                    // An empty data object returns Success with an empty list
                                    // while the previous cache stays in place.
                                    if(usageInfoList.isNotEmpty()){
                                        // clear and addAll run under the same lock that
                                        // getUsageInfoByKey takes, so a reader sees either the
                                        // whole old list or the whole new one.
                                        synchronized(this@CountHelper.usageInfoList) {
                                            this@CountHelper.usageInfoList.clear()
                                            this@CountHelper.usageInfoList.addAll(usageInfoList)
                                        }
                                    }

                                    // 成功
                                    QueryAllNumberResult.Success(usageInfoList)
                                } else {
                                    // 错误
                                    QueryAllNumberResult.Error(code, message)
                                }
                            } catch (e: Throwable) {
                                QueryAllNumberResult.Error(500, "JSON Parsing Error", e)
                            }
                        } else {
                            QueryAllNumberResult.Error(500, "Empty response body")
                        }
                    } else {
                        response.close()
                        QueryAllNumberResult.Error(response.code, "Request failed with code: ${response.code}")
                    }
                } catch (e: Throwable) {
                    QueryAllNumberResult.Error(500, "Network Error", e)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            QueryAllNumberResult.Error(500, "Error", e)
        }
    }

    /**
     * 执行对所有数字的异步查询，并在查询结束后返回结果。
     *
     * @param lifecycleScope 用于携带查询过程的生命周期信息
     * @param type 查询的数字类型，可为null，表示所有类型
     * @param callback 接收查询结果的回调函数
     */
    @JvmStatic
    fun queryAllNumbersAsync(lifecycleScope: LifecycleCoroutineScope, type: String? = null, callback: QueryAllNumbersCallback?) {
        // Runs in the given lifecycle scope. Since queryAllNumbers turns its own failures into
        // Error results, network and parse problems reach onResult; onError only sees throwables
        // that escape that call or the switch to the main thread.
        lifecycleScope.launch {
            try {
                val queryResult = withContext(Dispatchers.IO) {
                    // IO操作，如网络请求或数据库查询，这里是查询所有数字的操作
                    queryAllNumbers(type)
                }
                // 查询完成后，切换到主线程，调用回调函数
                withContext(Dispatchers.Main) {
                    // With a null callback the result is simply dropped.
                    callback?.onResult(queryResult)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    callback?.onError(e)
                }
            }
        }
    }

    /**
     * 查询所有数字的回调接口。
     */
    interface QueryAllNumbersCallback {
        /**
         * 当查询成功时调用的方法，返回查询的结果。
         *
         * @param result 查询结果
         */
        fun onResult(result: QueryAllNumberResult)

        /**
         * 当查询过程中出现异常时调用的方法，返回异常的信息。
         *
         * @param throwable 查询过程中出现的异常
         */
        fun onError(throwable: Throwable)
    }

    /**
     * 根据给定的key检索usageInfo对象。
     * 如果找不到匹配项，则返回null。
     * */
    private fun getUsageInfoByKey(key: String): UsageInfo? {
        // Linear search that returns the first cached entry with a matching key. The object
        // returned is the instance held in the list, so changing its var fields changes the cache.
        try {
            synchronized(usageInfoList) {
                for (usageInfo in usageInfoList) {
                    if (usageInfo.key == key) {
                        return usageInfo
                    }
                }
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * True only when the cached maxNumber minus useNumber is positive: max 5 and used 4 gives 1
     * and true, max 5 and used 5 gives 0 and false, and an unknown key gives false.
     */
    @JvmStatic
    fun canUseFeature(type: String): Boolean {
        try {
            val usageInfo = getUsageInfoByKey(type)
            val result = if (usageInfo != null) {
                normalizeValue(usageInfo.maxNumber - usageInfo.useNumber) > 0
            } else {
                false
            }
            return result
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Remaining count is maxNumber minus useNumber, clamped at 0: max 3 and used 5 gives -2, which
     * becomes 0; an unknown key gives 0.
     */
    @JvmStatic
    fun getRemainingUsage(type: String): Int {
        try {
            val usageInfo = getUsageInfoByKey(type)
            val num = usageInfo?.let {
                it.maxNumber - it.useNumber
            } ?: 0
            Timber.d("getRemainingUsage type $type num $num")
            return normalizeValue(num)
        } catch (e: Throwable) {
            return 0
        }
    }

    /**
     *  负数按0处理
     * */
    private fun normalizeValue(num: Int): Int {
        // Clamps negatives to 0, so callers never see a negative count.
        return if (num < 0) 0 else num
    }


    /**
     * Returns the cached used count, or 0 when the key is not cached.
     */
    @JvmStatic
    fun getUseUsage(type: String): Int {
        try {
            val usageInfo = getUsageInfoByKey(type)
            val num = usageInfo?.let {
                it.useNumber
            } ?: 0
            Timber.d("getMaxUsage type $type num $num")
            return normalizeValue(num)
        } catch (e: Throwable) {
            return 0
        }
    }

    /**
     * Returns the cached maximum, or 0 when the key is not cached.
     */
    @JvmStatic
    fun getMaxUsage(type: String): Int {
        try {
            val usageInfo = getUsageInfoByKey(type)
            val num = usageInfo?.let {
                it.maxNumber
            } ?: 0
            Timber.d("getMaxUsage type $type num $num")
            return normalizeValue(num)
        } catch (e: Throwable) {
            return 0
        }
    }

}
