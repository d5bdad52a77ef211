/*
 * Fetches model essays for the list, search and detail screens. Each public method builds a JSON
 * body of its own fields and gives request a blocking lambda. request runs that lambda off the
 * main thread and delivers its single ResultModel on the main thread. The subscription is disposed
 * with the lifecycle owner, so the callback does not reach a finished screen. The lambdas use post
 * for the HTTP round trip and turn any exception into a failed ResultModel instead of letting it
 * escape.
 */
package com.prilaria.writing.helper

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.GsonUtils
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.model.ResultModel
import com.prilaria.writing.model.SampleListModel
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import timber.log.Timber

/**
 * The model-essay server: lists by category, search and details. Each call posts a JSON body
 * (HttpRequestHelper.getPostDataByJson) with the app headers, on a new thread, and hands one
 * ResultModel to its callback on the main thread while the owner's lifecycle lasts. The server
 * answers {"code":200,"msg":"...","data":...}; any other code becomes a failed ResultModel with
 * msg. Pages count from 0.
 */
object ModelEssayHttpHelper {

    /**
     * Every endpoint is this base followed by a path segment.
     */
    private const val BASE_URL = "https://essay-service.example/api/essay"

    /**
     * Essays per page of a category list.
     */
    private const val PAGE_ROWS = 20

    /**
     * categoryId and categoryName may be null. Under fastjson's default toJSONString settings a
     * null value is left out of the body rather than sent as null. The page size is fixed at
     * PAGE_ROWS here, while searchDocuments takes rows from its caller.
     */
    @JvmStatic
    fun getDocumentList(
        categoryId: Int?,
        categoryName: String?,
        page: Int,
        lifecycleOwner: LifecycleOwner,
        result: (ResultModel<MutableList<SampleListModel>>) -> Unit
    ) {
        val body = JSONObject()
        body["category_id"] = categoryId
        body["category_name"] = categoryName
        body["page"] = page
        body["rows"] = PAGE_ROWS
        request(lifecycleOwner, result) { postList("$BASE_URL/document_list", body) }
    }

    @JvmStatic
    fun searchDocuments(
        keyword: String,
        page: Int,
        rows: Int,
        lifecycleOwner: LifecycleOwner,
        result: (ResultModel<MutableList<SampleListModel>>) -> Unit
    ) {
        val body = JSONObject()
        body["keyword"] = keyword
        body["page"] = page
        body["rows"] = rows
        request(lifecycleOwner, result) { postList("$BASE_URL/document_search", body) }
    }

    @JvmStatic
    fun getDocumentDetails(
        itemId: Int,
        lifecycleOwner: LifecycleOwner,
        result: (ResultModel<SampleListModel>) -> Unit
    ) {
        val body = JSONObject()
        body["id"] = itemId
        request(lifecycleOwner, result) {
            try {
                // getJSONObject returns null when "data" is absent. The NullPointerException that
                // follows lands in the catch below and becomes a failed ResultModel.
                val data = post("$BASE_URL/document_details", body).getJSONObject("data")
                ResultModel(GsonUtils.stringToBean(data.toJSONString(), SampleListModel::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                ResultModel(e)
            }
        }
    }

    private fun <T> request(
        lifecycleOwner: LifecycleOwner,
        result: (ResultModel<T>) -> Unit,
        call: () -> ResultModel<T>
    ) {
        // call blocks inside create, so it runs on whichever thread RxPlugin.fromNewToMainThread
        // subscribes on. It emits exactly one item, then completes.
        Observable.create { emitter: ObservableEmitter<ResultModel<T>> ->
            emitter.onNext(call())
            emitter.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread<ResultModel<T>>())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result.invoke(it)
            }, {
                // create routes anything call throws here. The callback still receives one failed
                // ResultModel, so callers handle a single path.
                it.printStackTrace()
                result.invoke(ResultModel<T>(it))
            })
    }

    /**
     * The essays of "data" in order. An element that does not convert is left out.
     */
    private fun postList(url: String, body: JSONObject): ResultModel<MutableList<SampleListModel>> {
        return try {
            // A response without "data" yields an empty list and a successful result, not a
            // failure.
            val jsonArray: JSONArray = post(url, body).getJSONArray("data") ?: JSONArray()
            val list = mutableListOf<SampleListModel>()
            for (index in 0 until jsonArray.size) {
                // Each element is converted on its own. For example, three elements whose second
                // fails to convert give a list of the first and third.
                try {
                    list.add(
                        GsonUtils.stringToBean(
                            jsonArray.getJSONObject(index).toJSONString(),
                            SampleListModel::class.java
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ResultModel(list)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultModel(e)
        }
    }

    /**
     * Blocking. Returns the answer's JSON object when its code is 200, else throws.
     */
    private fun post(url: String, body: JSONObject): JSONObject {
        val data = HttpRequestHelper.getPostDataByJson(null, body)
        Timber.d("post url %s data %s", url, data)
        val response = OkHttpUtils.postString()
            .url(url)
            .content(data)
            .headers(HttpRequestHelper.getAppHeaders())
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute()
        // code and message stay readable after close because they belong to the response, not its
        // body.
        if (!response.isSuccessful) {
            response.close()
            throw Exception("request failure code:${response.code},msg:${response.message}")
        }
        // The body is read in full before close, because closing releases it and it could no
        // longer be read.
        val bodyString = response.body!!.string()
        Timber.d("post body %s", bodyString)
        response.close()
        // The cast throws ClassCastException when the answer is a JSON array or a bare value. Both
        // callers of post catch it like any other failure.
        val jsonObject = JSONObject.parse(bodyString) as JSONObject
        // getIntValue gives 0 when "code" is missing, so such an answer also throws, possibly with
        // a null message.
        if (jsonObject.getIntValue("code") != 200) {
            throw Exception(jsonObject.getString("msg"))
        }
        return jsonObject
    }
}
