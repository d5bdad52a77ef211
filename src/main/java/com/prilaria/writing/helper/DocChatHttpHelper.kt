/*
 * Wraps six document-file endpoints of a remote service (upload, list, search, delete, content and
 * info) as callback-style calls, plus a formatter for search results. Each public method runs its
 * private blocking twin inside an Observable and applies the RxPlugin transform. It ties the
 * subscription to the given LifecycleOwner through AutoDispose and hands exactly one ResultModel
 * to the callback. Each private twin builds a JSON payload and passes it through
 * HttpRequestHelper.getPostDataByJson. It then POSTs the result synchronously with the app headers
 * and accepts the reply only when the HTTP status is successful and the body's "code" is 200.
 * Failures come back as a ResultModel wrapping an exception rather than being thrown, and the
 * object holds no mutable state.
 */
package com.prilaria.writing.helper

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.GsonUtils
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.model.ChatDocSearchResultModel
import com.prilaria.writing.model.ChatDocUpdateFileModel
import com.prilaria.writing.model.ResultModel
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import timber.log.Timber

object DocChatHttpHelper {

    /**
     * Callback gets one ResultModel: the parsed upload record on success, or a wrapped exception.
     * AutoDispose disposes the subscription at the matching lifecycle end event, so the callback
     * is not invoked after that.
     */
    @JvmStatic
    fun upload(
        lifecycleOwner: LifecycleOwner,
        fileName: String,
        fileContent: String,
        size: String,
        downloadUrl: String,
        result: (ResultModel<ChatDocUpdateFileModel>) -> Unit
    ) {
        // The emitter emits once and completes. The private twin catches Exception itself, so
        // onError is reached only by throwables it lets through or errors raised further down the
        // chain.
        Observable.create { emitter: ObservableEmitter<ResultModel<ChatDocUpdateFileModel>> ->
            emitter.onNext(upload(fileName, fileContent, size, downloadUrl))
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                // Success and failure both arrive through this same callback; callers must inspect
                // the ResultModel to tell them apart.
                result.invoke(it)
            }, {
                it.printStackTrace()
                // Errors are converted to a ResultModel instead of being rethrown, keeping the
                // single-callback contract.
                result.invoke(ResultModel(it))
            })
    }

    /**
     * Sends the body {"file": {"name", "content", "size", "download_url"}}, with every value
     * passed as a string, including size.
     */
    private fun upload(
        fileName: String,
        fileContent: String,
        size: String,
        downloadUrl: String
    ): ResultModel<ChatDocUpdateFileModel> {
        try {
            Timber.d("upload fileName $fileName")
            Timber.d("upload fileContent $fileContent")
            val fileObject = JSONObject()
            fileObject["name"] = fileName
            fileObject["content"] = fileContent
            fileObject["size"] = size
            fileObject["download_url"] = downloadUrl
            val object1 = JSONObject()
            object1["file"] = fileObject

            // The nested object is handed to the shared payload builder, and its string output
            // becomes the request body.
            val data = HttpRequestHelper.getPostDataByJson(null, object1)
            Timber.d("upload data $data")
            // execute() blocks the current thread until the reply arrives, which is why every call
            // goes through the Observable wrapper instead of being made directly.
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/upload_file").content(data).headers(
                    HttpRequestHelper.getAppHeaders()
                ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            // Any non-2xx status is turned into an exception carrying the status code and reason
            // phrase; the response is closed first so the connection is released.
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            // A missing body makes the non-null assertion throw, which the catch below turns into
            // an error result; string() reads the whole body into memory.
            val bodyString = response.body!!.string()
            Timber.d("upload body %s", bodyString)
            response.close()
            // A body that is not a JSON object (for example a top-level array) fails this cast and
            // ends in the catch block.
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            // getIntValue yields 0 for a missing "code", so a reply without it counts as failure;
            // the server's "msg" becomes the exception message.
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            // The "data" field is re-read as a JSON string and mapped onto the model by the
            // Gson-based helper.
            val model = GsonUtils.stringToBean(
                jsonObject.getString("data"), ChatDocUpdateFileModel::class.java
            )
            return ResultModel(model)
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Same wrapper shape as upload; the callback receives the full file list or an error.
     */
    @JvmStatic
    fun fileList(
        lifecycleOwner: LifecycleOwner,
        result: (ResultModel<List<ChatDocUpdateFileModel>>) -> Unit
    ) {
        Observable.create { emitter: ObservableEmitter<ResultModel<List<ChatDocUpdateFileModel>>> ->
            emitter.onNext(fileList())
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                it.printStackTrace()
                result.invoke(ResultModel(it))
            })
    }

    /**
     * Requests the list with a null payload, so only what getPostDataByJson adds on its own goes
     * into the body.
     */
    private fun fileList(): ResultModel<List<ChatDocUpdateFileModel>> {
        try {
            val data = HttpRequestHelper.getPostDataByJson(null, null)
            Timber.d("fileList data $data")
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/file_list").content(data).headers(
                    HttpRequestHelper.getAppHeaders()
                ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            val bodyString = response.body!!.string()
            Timber.d("fileList body %s", bodyString)
            response.close()
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            // If "data" is absent this is null, and the iteration below throws inside the outer
            // try, giving an error result.
            val jsonArray = jsonObject.getJSONArray("data")
            val mutableList = mutableListOf<ChatDocUpdateFileModel>()
            // Each entry is converted on its own; an entry that fails is printed and skipped. For
            // example, an array of three where one item is not an object yields a list of two, so
            // the result can be shorter than the server's array.
            jsonArray.forEachIndexed { index, _ ->
                try {
                    val model = GsonUtils.stringToBean(
                        jsonArray.getJSONObject(index).toJSONString(),
                        ChatDocUpdateFileModel::class.java
                    )
                    mutableList.add(model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // An empty "data" array gives an empty list wrapped as success, not an error.
            return ResultModel(mutableList)
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Searches inside one file; the callback gets the matching results in server order or an
     * error.
     */
    @JvmStatic
    fun fileSearch(
        lifecycleOwner: LifecycleOwner,
        fileId: String,
        query: String,
        result: (ResultModel<List<ChatDocSearchResultModel>>) -> Unit
    ) {
        Observable.create { emitter: ObservableEmitter<ResultModel<List<ChatDocSearchResultModel>>> ->
            emitter.onNext(fileSearch(fileId, query))
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                it.printStackTrace()
                result.invoke(ResultModel(it))
            })
    }

    /**
     * Body is {"file_id", "query"}; both are sent as given, with no trimming or empty check.
     */
    private fun fileSearch(
        fileId: String,
        query: String
    ): ResultModel<List<ChatDocSearchResultModel>> {
        try {
            val map = JSONObject()
            map["file_id"] = fileId
            map["query"] = query

            val data = HttpRequestHelper.getPostDataByJson(null, map)
            Timber.d("fileSearch data $data")
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/file_search").content(data).headers(
                    HttpRequestHelper.getAppHeaders()
                ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            val bodyString = response.body!!.string()
            Timber.d("fileSearch body %s", bodyString)
            response.close()
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            val jsonArray = jsonObject.getJSONArray("data")
            val mutableList = mutableListOf<ChatDocSearchResultModel>()
            // Same per-item tolerance as fileList: bad entries are dropped silently rather than
            // failing the whole search.
            jsonArray.forEachIndexed { index, _ ->
                try {
                    val model = GsonUtils.stringToBean(
                        jsonArray.getJSONObject(index).toJSONString(),
                        ChatDocSearchResultModel::class.java
                    )
                    mutableList.add(model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ResultModel(mutableList)
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Serializes results to a JSON array of {answer, question} objects in list order and drops all
     * other fields. An empty list gives "[]". Fastjson's default serialization leaves out a key
     * whose value is null.
     */
    fun getFileSearchContent(list: List<ChatDocSearchResultModel>): String {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject()
            jsonObject["answer"] = it.answer
            jsonObject["question"] = it.question
            jsonArray.add(jsonObject)
        }
        return jsonArray.toJSONString()
    }

    /**
     * Deletes one file by id; the callback gets true or an error.
     */
    @JvmStatic
    fun fileDelete(
        lifecycleOwner: LifecycleOwner,
        fileId: String,
        result: (ResultModel<Boolean>) -> Unit
    ) {
        Observable.create { emitter: ObservableEmitter<ResultModel<Boolean>> ->
            emitter.onNext(fileDelete(fileId))
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                it.printStackTrace()
                result.invoke(ResultModel(it))
            })
    }

    /**
     * Body is {"file_id"} only; any "data" in the reply is ignored.
     */
    private fun fileDelete(
        fileId: String
    ): ResultModel<Boolean> {
        try {
            val map = JSONObject()
            map["file_id"] = fileId

            val data = HttpRequestHelper.getPostDataByJson(null, map)
            Timber.d("fileDelete data $data")
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/file_delete").content(data).headers(
                    HttpRequestHelper.getAppHeaders()
                ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            val bodyString = response.body!!.string()
            Timber.d("fileDelete body %s", bodyString)
            response.close()
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            // Only success produces a value and it is always true; every failure carries an
            // exception instead of false.
            return ResultModel(true)
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Fetches a file's text content by id; the callback gets the string or an error.
     */
    @JvmStatic
    fun fileContent(
        lifecycleOwner: LifecycleOwner,
        fileId: String,
        result: (ResultModel<String>) -> Unit
    ) {
        Observable.create { emitter: ObservableEmitter<ResultModel<String>> ->
            emitter.onNext(fileContent(fileId))
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                it.printStackTrace()
                result.invoke(ResultModel(it))
            })
    }

    private fun fileContent(
        fileId: String
    ): ResultModel<String> {
        try {
            val map = JSONObject()
            map["file_id"] = fileId

            val data = HttpRequestHelper.getPostDataByJson(null, map)
            Timber.d("fileContent data $data")
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/file_content").content(data)
                    .headers(
                        HttpRequestHelper.getAppHeaders()
                    ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            val bodyString = response.body!!.string()
            Timber.d("fileContent body %s", bodyString)
            response.close()
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            // A missing "data" object makes the next line throw, which is caught and returned as
            // an error.
            val data1 = jsonObject.getJSONObject("data")
            // Only the "content" field of "data" is returned; other fields in that object are
            // discarded.
            return ResultModel(data1.getString("content"))
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Fetches one file's metadata by id in the same record form upload returns.
     */
    @JvmStatic
    fun fileInfo(
        lifecycleOwner: LifecycleOwner,
        fileId: String,
        result: (ResultModel<ChatDocUpdateFileModel>) -> Unit
    ) {
        Observable.create { emitter: ObservableEmitter<ResultModel<ChatDocUpdateFileModel>> ->
            emitter.onNext(fileInfo(fileId))
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                it.printStackTrace()
                result.invoke(ResultModel(it))
            })
    }

    /**
     * Body is {"file_id"}; the reply's "data" object is mapped to a single record.
     */
    private fun fileInfo(
        fileId: String
    ): ResultModel<ChatDocUpdateFileModel> {
        try {
            val map = JSONObject()
            map["file_id"] = fileId

            val data = HttpRequestHelper.getPostDataByJson(null, map)
            Timber.d("fileContent data $data")
            val response =
                OkHttpUtils.postString().url("https://docs-service.example/api/doc/file_info").content(data).headers(
                    HttpRequestHelper.getAppHeaders()
                ).mediaType("application/json; charset=utf-8".toMediaTypeOrNull()).build().execute()
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            val bodyString = response.body!!.string()
            Timber.d("fileContent body %s", bodyString)
            response.close()
            val jsonObject = JSONObject.parse(bodyString) as JSONObject
            if (jsonObject.getIntValue("code") != 200) {
                return ResultModel(Exception(jsonObject.getString("msg")))
            }
            // If "data" is missing, the toJSONString call below throws and the catch returns an
            // error result.
            val data1 = jsonObject.getJSONObject("data")
            return ResultModel(
                GsonUtils.stringToBean(
                    data1.toJSONString(),
                    ChatDocUpdateFileModel::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultModel(e)
        }
    }
}
