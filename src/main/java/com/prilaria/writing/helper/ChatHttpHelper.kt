/*
 * Fetches the user's usage counts from the chat server and hands them back as a ResultModel. The
 * public countUser runs the blocking request off the main thread through RxPlugin, delivers the
 * result on the main thread, and stops delivery once the lifecycle owner's scope ends. The private
 * countUser builds the URL from ChatHostHelper and posts the app's data and headers. It wraps
 * every outcome, whether data, server message or exception, in a ResultModel, so the callback
 * receives failures as values.
 */
package com.prilaria.writing.helper

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.alibaba.fastjson.JSONObject
import com.prilaria.utils.GsonUtils
import com.prilaria.utils.RxPlugin
import com.prilaria.writing.chat.helper.ChatHostHelper
import com.prilaria.writing.model.CountUserModel
import com.prilaria.writing.model.ResultModel
import com.prilaria.writing.user.helper.UserHelper
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.Response

import timber.log.Timber

object ChatHttpHelper {

    @JvmStatic
    fun countUser(lifecycleOwner: LifecycleOwner, result: (ResultModel<CountUserModel>) -> Unit) {
        // Errors raised inside the stream also reach the callback wrapped in a ResultModel, so
        // callers handle a single result type.
        Observable
            .create<ResultModel<CountUserModel>> { emitter ->
                emitter.onNext(countUser())
                emitter.onComplete()
            }
            .compose<ResultModel<CountUserModel>>(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe({
                result(it)
            }, {
                it.printStackTrace()
                result(ResultModel(it))
            })
    }

    private fun countUser(): ResultModel<CountUserModel> {
        return try {
            val url = ChatHostHelper.getUrl("[http]://" + ChatHostHelper.getSubDomain() + ".[host]/api/v2/countUser")
            val response: Response = OkHttpUtils.postString()
                .url(url)
                .content(HttpRequestHelper.getPostData())
                .headers(HttpRequestHelper.getAppHeaders())
                .build()
                .execute()

            if (response.isSuccessful) {
                // The body is read before the response is closed, because an OkHttp body can no
                // longer be read once it is closed.
                val body: String = response.body!!.string()
                Timber.d("countUser body %s", body)
                response.close()

                val jsonObject = JSONObject.parse(body) as JSONObject
                // Only code 200 counts as success. Any other code turns the body's msg field into
                // the error.
                if (jsonObject.getIntValue("code") == 200) {
                    val model = GsonUtils.stringToBean(
                        jsonObject.getJSONObject("data").toJSONString(),
                        CountUserModel::class.java
                    )
                    // 添加论文导出数量
                    model.vthesis = ThesisCountHelper.getThesisExportCount()

                    // 设置论文导出最大值
                    model.vthesisMax = UserHelper.getThesisCount(UserHelper.getVipId()).toInt()

                    ResultModel(model)
                } else {
                    ResultModel(Exception(jsonObject.getString("msg")))
                }
            } else {
                response.close()
                ResultModel(Exception("request failure code:" + response.code + ",msg:" + response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ResultModel(e)
        }
    }
}
