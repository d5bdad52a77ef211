// Stand-in for the Net library (com.drake.net): one request being set up.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseRequest(private val path: String, private val method: String) {

    private val headers = Headers.Builder()
    private var body: RequestBody? = null

    /** Replaces any header of that name. */
    fun setHeader(name: String, value: String) {
        headers[name] = value
    }

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    /** Sends [body] as JSON. */
    fun json(body: String?) {
        this.body = body.orEmpty().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    @PublishedApi
    internal fun toRequest(): Request {
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        return Request.Builder()
            .url(url)
            .headers(headers.build())
            .method(method, body ?: ByteArray(0).toRequestBody())
            .build()
    }
}
