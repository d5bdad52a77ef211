/*
 * Asks the backend for a page to show and then shows it in a popup over the topmost activity. The
 * public query() runs the request under the process-wide lifecycle, so callers need no screen of
 * their own. The request body carries the app id and channel, and the app and user header maps are
 * copied onto the request. When the response code is 200, the data object's url, width and height
 * are handed to showPopup. showPopup checks for a live activity and an https URL before building a
 * popup that only its own close button can dismiss. Errors are caught and logged inside each
 * method rather than passed to the caller.
 */
package com.prilaria.writing.ui.ecommerce

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.PopupEcommerceBinding
import com.prilaria.writing.helper.HttpRequestHelper
import com.prilaria.writing.user.config.Config
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import timber.log.Timber

object ECommerceHelper {
    @JvmStatic
    fun query() {
        try {
            // ProcessLifecycleOwner.get() gives one owner for the whole app process, so this can
            // run with no particular activity in front.
            val lifecycleOwner = ProcessLifecycleOwner.get()
            query(lifecycleOwner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun query(lifecycleOwner: LifecycleOwner) {
        try {
            val requestBody = JSONObject()
            requestBody["appid"] = Config.getAppId()
            requestBody["channel"] = "android"
            // scopeNetLife runs the block in a coroutine scoped to this owner. The chained catch
            // receives exceptions thrown inside the block, including failures while parsing or
            // reading the response below.
            lifecycleOwner.scopeNetLife {
                val body = Post<String>("https://api.shop-service.example/api/v1/pay/taobao") {
                    for (entry in HttpRequestHelper.getAppHeaders().entries) {
                        addHeader(entry.key, entry.value)
                    }
                    for (entry in HttpRequestHelper.getUserHeaders().entries) {
                        addHeader(entry.key, entry.value)
                    }
                    json(requestBody.toJSONString())
                }.await()
                Timber.d("query body $body")
                val jsonResponse = JSONObject.parseObject(body)
                // getIntValue returns 0 for a missing code, so a response without a code takes the
                // error branch.
                if (jsonResponse.getIntValue("code") == 200) {
                    // A missing data object gives null here, and the next line then throws into
                    // the catch handler. A missing width or height reads as 0.
                    val dataObject = jsonResponse.getJSONObject("data")
                    val url = dataObject.getString("url")
                    val width = dataObject.getIntValue("width")
                    val height = dataObject.getIntValue("height")
                    Timber.d("Current thread: " + Thread.currentThread().name)
                    showPopup(url, width, height)
                } else {  // 处理服务器错误信息
                    Timber.e("请求失败: Server error: " + jsonResponse.getString("message"))
                }
            }.catch {
                // 处理异常
                it.printStackTrace()
                Timber.e(it, "Network request failed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPopup(url: String, width: Int, height: Int) {
        try {
            // 检查当前现存的 Activity
            val activity = ActivityUtils.getTopActivity()
            // A finishing or destroyed activity cannot host a window, so the popup is skipped
            // instead of failing when it is attached.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                Timber.e("No valid activity available to show popup. Skipping popup creation.")
                return
            }
            // The page gets the native bridge, so only a page over TLS is loaded.
            if (url.isEmpty() || !url.startsWith("https://")) {
                // URL 校验
                Timber.e("Invalid URL: $url")
                return
            }
            // Touching outside and pressing back are both disabled, so the clear button is the
            // only way to close the popup.
            XPopup.Builder(activity)
                    .dismissOnTouchOutside(false) // 禁止点击外部关闭
                    .dismissOnBackPressed(false) // 禁止点击返回关闭
                    .asCustom(object : CenterPopupView(activity) {
                        override fun onCreate() {
                            super.onCreate()
                            try {
                                // popupImplView is inflated from the layout id that
                                // getImplLayoutId returns, and the binding is attached to that
                                // view.
                                val binding = PopupEcommerceBinding.bind(popupImplView)
                                // 加载传入的 URL 或内容
                                if (url.isNotEmpty() && url.startsWith("http")) {
                                    // The URL already passed the https check in showPopup, so
                                    // loadUrlOrData takes its loadUrl path.
                                    binding.web.loadUrlOrData(url)
                                } else {
                                    Timber.e("Invalid URL: $url")
                                    binding.web.loadUrl("about:blank") // 加载空页面避免异常
                                }
                                // 设置取消按钮的点击监听器
                                binding.clear.setOnClickListener { dismiss() }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun getImplLayoutId(): Int {
                            return R.layout.popup_ecommerce
                        }
                    })
                    .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
