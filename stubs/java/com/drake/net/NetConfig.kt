// Stand-in for the Net library (com.drake.net): global settings and the OkHttp client that
// every request goes through.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {

    /** Prefixed to a request path that is not a full URL. */
    var host: String = ""

    var app: Context? = null

    var okHttpClient: OkHttpClient = OkHttpClient()

    /** When true, each request and its status are logged. */
    var debug: Boolean = false

    var requestInterceptor: RequestInterceptor? = null

    var converter: NetConverter = NetConverter.DEFAULT

    /** Builds the client from [config]; the builder extensions in com.drake.net.okhttp set the rest. */
    fun initialize(host: String, context: Context?, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        this.app = context?.applicationContext ?: context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
