/*
 * Uploads a local file as a multipart form to the preview endpoint and turns the JSON reply into a
 * DocFilePreviewModel holding the returned text and url. Two blocking routines send the same
 * request: one wraps the outcome in ResultModel and the other in Kotlin's Result. The public entry
 * points keep the network call off the calling thread, either through an RxJava Observable bound
 * to a lifecycle or through a coroutine on the IO dispatcher. uploadUi wraps the coroutine path in
 * a loading popup, cancels the job when that popup is dismissed, and shows a toast on failure
 * before calling back.
 */
package com.prilaria.writing.helper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.confilg.ServerConfig
import com.prilaria.writing.model.DocFilePreviewModel
import com.prilaria.writing.model.FileModel
import com.prilaria.writing.model.ResultModel
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * 文档文件预览：上传文件，使用uploadPreview获取url和text
 * */
object DocFilePreviewHelper {
    /**
     * 得到某一个文件的预览
     * filePath 文件路径
     * 响应内容
     * */
    @JvmStatic
    fun uploadPreview(
        lifecycleOwner: LifecycleOwner,
        filePath: String,
        result: (model: ResultModel<DocFilePreviewModel>) -> Unit
    ) {
        // The blocking upload runs only when subscribed, so it executes on the scheduler set by
        // the composed RxPlugin transformer rather than the caller's thread. AutoDispose drops the
        // subscription when the lifecycle ends, so result is then not called.
        Observable.create<ResultModel<DocFilePreviewModel>> {
            it.onNext(uploadPreview(filePath))
            it.onComplete()
        }
            .compose(RxPlugin.fromNewToMainThread<ResultModel<DocFilePreviewModel>>())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result(it)
            }, {
                it.printStackTrace()
                // The private routine catches Exception itself, so this branch mostly sees Errors
                // or failures outside it; wrapping them in ResultModel gives callers a single
                // callback for both outcomes.
                result(ResultModel(it))
            })
    }

    /**
     * This private overload is picked by its parameter list. It blocks the current thread and
     * reports any Exception as a failed ResultModel instead of throwing it.
     */
    private fun uploadPreview(filePath: String): ResultModel<DocFilePreviewModel> {
        try {
            //使用okhttp3上传文件的方式
            val url = ServerConfig.DOC_FILE_PREVIEW_URL
            Timber.d("uploadPreview url $url")
            Timber.d("uploadPreview filePath $filePath")
            val mOkHttpClient = OkHttpUtils.getInstance().okHttpClient //获取OkHttpClient对象
            //构建请求体对象
            val file = File(filePath)            //用localpath路径，创建一个本地对象
            //构建requestBody
            val requestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    file.name,
                    file.asRequestBody(
                        "application/octet-stream".toMediaType()//这个文本二进制流的意思
                    )
                ).build()
            // execute() blocks until the whole file is sent and the response arrives, which is why
            // both public paths move this call to another thread.
            val response =
                mOkHttpClient.newCall(Request.Builder().url(url).post(requestBuilder).build())
                    .execute()
            if (response.isSuccessful) {
                // The body is read fully into a string before the response is closed, because the
                // parsing below works only on that string.
                val body = response.body!!.string()
                Timber.d("uploadPreview body %s", body)
                response.close()
                // A reply that is not a JSON object fails this cast, and malformed JSON fails the
                // parse. Both land in the catch as a failed result.
                val jsonObject = JSONObject.parse(body) as JSONObject
                // getIntValue yields 0 when "code" is absent, so such a reply is treated as a
                // failure. For example, {"code":500,"msg":"busy"} becomes Exception("busy").
                val code = jsonObject.getIntValue("code")
                if (code != 200) {
                    val msg = jsonObject.getString("msg")
                    return ResultModel(Exception(msg))
                }
                // The preview text is read from the top-level "data" key and the link from the
                // sibling "url" key.
                val text = jsonObject.getString("data")
                val urlStr = jsonObject.getString("url")
                return ResultModel(
                    DocFilePreviewModel(
                        text = text, url = urlStr
                    )
                )
            } else {
                // A non-2xx status is reported without reading the body. For example, a 404 gives
                // "request failure code:404,msg:Not Found".
                val errorMsg = "request failure code:${response.code},msg:${response.message}"
                response.close()
                return ResultModel(Exception(errorMsg))
            }
        } catch (e: Exception) {
            // I/O errors end up here, including a missing file, which surfaces only when execute()
            // writes the request body.
            e.printStackTrace()
            return ResultModel(e)
        }
    }

    /**
     * Same request and parsing as above, but it returns Kotlin's Result, which the coroutine path
     * chains with onSuccess/onFailure.
     */
    private fun uploadPreview2(filePath: String): Result<DocFilePreviewModel> {
        try {
            //使用okhttp3上传文件的方式
            val url = ServerConfig.DOC_FILE_PREVIEW_URL
            Timber.d("uploadPreview url $url")
            Timber.d("uploadPreview filePath $filePath")
            val mOkHttpClient = OkHttpUtils.getInstance().okHttpClient //获取OkHttpClient对象
            //构建请求体对象
            val file = File(filePath)            //用localpath路径，创建一个本地对象
            //构建requestBody
            val requestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    file.name,
                    file.asRequestBody(
                        "application/octet-stream".toMediaType()//这个文本二进制流的意思
                    )
                ).build()
            val response =
                mOkHttpClient.newCall(Request.Builder().url(url).post(requestBuilder).build())
                    .execute()
            if (response.isSuccessful) {
                val body = response.body!!.string()
                Timber.d("uploadPreview body %s", body)
                response.close()
                val jsonObject = JSONObject.parse(body) as JSONObject
                val code = jsonObject.getIntValue("code")
                if (code != 200) {
                    val msg = jsonObject.getString("msg")
                    return Result.failure(Exception(msg))
                }
                val text = jsonObject.getString("data")
                val urlStr = jsonObject.getString("url")
                return Result.success(
                    DocFilePreviewModel(
                        text = text, url = urlStr
                    )
                )
            } else {
                val errorMsg = "request failure code:${response.code},msg:${response.message}"
                response.close()
                return Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    /**
     * The voice argument is passed on as the file path. Cancelling the caller does not interrupt
     * the blocking request; withContext throws CancellationException only after it returns, so
     * uploadUi's callbacks are then skipped.
     */
    suspend fun uploadPreview2ByCoroutine(voice: String): Result<DocFilePreviewModel> {
        return withContext(Dispatchers.IO) {
            uploadPreview2(voice)
        }
    }

    /**
     * 文件上传的UI实现
     * */
    fun uploadUi(
        context: Context,
        coroutineScope: CoroutineScope,
        title: String = "正在上传中...",
        failureText: String = "上传失败",
        fileModel: FileModel,
        onSuccess: (DocFilePreviewModel) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
    ): Job {
        // job is declared before the popup so the dismiss callback can capture it. It stays null
        // until launch returns, so a dismissal before that point cancels nothing.
        var job: Job? = null
        val loadingView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // Closing the popup by any means, such as the back key, cancels the upload job so
                // it does not keep running unseen.
                override fun onDismiss(popupView: BasePopupView) {
                    //避免对话框无故消失了，任务还在后台
                    job?.cancel()
                }
            })
            .asLoading(title)
            .show() as LoadingPopupView
        job = coroutineScope.launch {
            uploadPreview2ByCoroutine(fileModel.filePath).onSuccess {
                Timber.d("uploadUi success text:${it.text} url:${it.url}")
                // The isShow check avoids dismissing a popup that has already closed.
                if (loadingView.isShow) {
                    loadingView.dismiss()
                }
                onSuccess(it)
            }.onFailure {
                if (loadingView.isShow) {
                    loadingView.dismiss()
                }
                // The toast joins failureText and the error message with a full-width colon. For
                // example: 上传失败：request failure code:500,msg:Internal Server Error.
                ToastUtils.show("${failureText}：${it.message}")
                onFailure(it)
            }
        }
        // The returned Job is the same one the popup cancels, so callers can cancel the upload
        // too.
        return job
    }
}
