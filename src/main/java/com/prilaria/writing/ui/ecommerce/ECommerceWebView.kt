/*
 * A WebView that configures itself when it is constructed. It turns on JavaScript, uses the
 * device's default user agent, hides the overscroll effect and sends page console output to the
 * log. It also exposes a bridge object to page scripts under the name Android. loadUrlOrData lets
 * the same view show either a remote page or a raw HTML string.
 */
package com.prilaria.writing.ui.ecommerce

import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.calvevan.yfoo.advertising.Pusher
import timber.log.Timber

class ECommerceWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    init {
        setupWebView(context)
    }

    private fun setupWebView(context: Context) {
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage !=null) {
                    Timber.d("WebViewConsole Message: ${consoleMessage.message()}, Line: ${consoleMessage.lineNumber()}, Source: ${consoleMessage.sourceId()}")
                }
                // Returning the superclass result keeps the default console handling after
                // logging.
                return super.onConsoleMessage(consoleMessage)
            }
        }
        settings.javaScriptEnabled = true
        settings.userAgentString = WebSettings.getDefaultUserAgent(context)
        overScrollMode = OVER_SCROLL_NEVER
        addJavascriptInterface(WebAppInterface(), "Android")
    }

    fun loadUrlOrData(urlOrData: String) {
        if (urlOrData.startsWith("http://") || urlOrData.startsWith("https://")) {
            loadUrl(urlOrData)
        } else {
            loadDataWithBaseURL(null, urlOrData, "text/html", "UTF-8", null)
        }
    }

    private class WebAppInterface {
        @JavascriptInterface
        fun onJumpCompleted(androidMessages: String) {
            Timber.d("onJumpCompleted androidMessages $androidMessages")
            val pusher = Pusher.getInstance()
            pusher.pendCode(androidMessages)
        }
    }
}
