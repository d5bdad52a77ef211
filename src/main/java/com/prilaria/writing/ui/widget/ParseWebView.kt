/*
 * Hosts a web page that reports a result through a JavaScript bridge named app. The page reads
 * link via getTarget, runs HTTP requests natively through ajax, and finishes with success or
 * error. init starts a 10-second timer. success and the timer must each win claimCallback first,
 * so at most one of onSuccess and onTimeout fires, while an error claim also cancels the timer.
 */
package com.prilaria.writing.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ParseWebView : WebView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    /**
     * Main-looper handler that holds only the timeout runnable, so stopTimeout can clear
     * everything on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One-shot flag shared by bridge threads and the main-thread timer; only startTimeout resets
     * it.
     */
    private var isCallbackTriggered = false
    var link: String = ""

    var onSuccess: ((jsonStr: String) -> Unit)? = null
    var onError: ((jsonStr: String) -> Unit)? = null
    var onTimeout: (() -> Unit)? = null

    fun init() {
        try {
            startTimeout()
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Timber.d("onConsoleMessage lineIn:${consoleMessage?.lineNumber()},mes:${consoleMessage?.message()}")
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.d("onPageFinished")
                }
            }
            // Exposes this view's @JavascriptInterface methods to page scripts as window.app, as
            // in app.success(json).
            addJavascriptInterface(this, "app")
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e.toString())
        }
    }

    @JavascriptInterface
    fun success(str: String) {
        try {
            Timber.d("success $str")
            // Bridge methods run on a WebView background thread, so onSuccess is invoked on that
            // thread, not the main thread.
            if (claimCallback()) {
                stopTimeout()
                onSuccess?.invoke(str)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e.toString())
        }

    }

    @JavascriptInterface
    fun error(str: String) {
        Timber.d("error $str")
        // onError runs before the claim, so it runs even after a success or timeout; here the
        // claim only stops a pending timer.
        onError?.invoke(str)
        if (claimCallback()) {
            stopTimeout()
        }
    }

    @JavascriptInterface
    fun getTarget(): String {
        return link
    }

    @JavascriptInterface
    fun ajax(json: String): String {
        try {
            Timber.d("ajax json $json")
            val jsonObject = JSONObject(json)
            val builder = Request.Builder()
            // Expects JSON such as {"url":…,"method":"POST","data":"a=1","header":{…}}; a missing
            // url or method throws, is caught below, and the script gets an empty string.
            builder.url(jsonObject.getString("url"))
            val body =
                if (jsonObject.has("data"))
                    jsonObject.getString("data").toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
                else
                    null
            // OkHttp rejects a GET with a body or a POST without one, so data must match the
            // method or the script gets an empty string.
            builder.method(jsonObject.getString("method"), body)
            if (jsonObject.has("header")) {
                val header = jsonObject.getJSONObject("header")
                val names = header.keys()
                while (names.hasNext()) {
                    val n = names.next()
                    builder.addHeader(n, header.getString(n))
                }
            }
            val request = builder.build()
            // execute blocks, which is allowed because bridge calls run off the main thread.
            val res = okHttpClient.newCall(request).execute()
            val ret = JSONObject()
            val retHeader = JSONObject()
            res.headers.names().forEach {
                // For a repeated header name, only the last value is kept.
                retHeader.put(it, res.headers[it])
            }
            ret.put("header", retHeader)
            ret.put("body", res.body?.string())
            Timber.d("ajax ret $ret")
            return ret.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Redirects are not followed, so a 3xx response and its Location header go back to the script
     * as is.
     */
    val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .build()
    }

    private fun startTimeout() {
        try {
            isCallbackTriggered = false
            // Fires after 10000 ms unless stopTimeout removed it or a success or error already
            // claimed the flag.
            handler.postDelayed({
                if (claimCallback()) {
                    Timber.d("timeout")
                    onTimeout?.invoke()
                }
            }, 10000)
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e.toString())
        }
    }

    /**
     * Returns true only for the first caller after startTimeout; it is synchronized because bridge
     * threads and the main looper can race.
     */
    private fun claimCallback(): Boolean = synchronized(this) {
        if (isCallbackTriggered) false else {
            isCallbackTriggered = true
            true
        }
    }

    private fun stopTimeout() {
        try {
            handler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
