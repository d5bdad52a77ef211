package com.prilaria.writing.helper

import android.app.Activity
import com.prilaria.writing.ui.widget.ParseWebView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Turns a LanZou share link into the direct download URL, the way the update popup does: the
 * parse page runs in a ParseWebView that reads the link through getTarget() and answers success
 * or error. Exactly one of the callbacks runs, on the web view's bridge thread or, on a timeout,
 * on the main thread.
 */
object LanZouParseHelper {

    private const val PARSE_PAGE_URL = "https://updates.example/page/lanzous.html"

    /**
     * The web views still parsing, kept here until they answer.
     */
    private val parsing = mutableSetOf<ParseWebView>()

    @JvmStatic
    fun parse(activity: Activity, url: String?, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        activity.runOnUiThread {
            try {
                val webView = ParseWebView(activity)
                val done = AtomicBoolean(false)
                val finish = {
                    webView.post {
                        parsing.remove(webView)
                        webView.destroy()
                    }
                }
                webView.link = url ?: ""
                webView.onSuccess = {
                    if (done.compareAndSet(false, true)) {
                        finish()
                        onSuccess(it)
                    }
                }
                webView.onError = {
                    if (done.compareAndSet(false, true)) {
                        finish()
                        onFail(it)
                    }
                }
                webView.onTimeout = {
                    if (done.compareAndSet(false, true)) {
                        finish()
                        onFail("timeout")
                    }
                }
                parsing.add(webView)
                webView.loadUrl(PARSE_PAGE_URL)
            } catch (e: Throwable) {
                e.printStackTrace()
                onFail(e.toString())
            }
        }
    }
}
