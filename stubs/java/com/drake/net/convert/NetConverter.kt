// Stand-in for the Net library (com.drake.net): turns a response into the requested type.
package com.drake.net.convert

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {

    /** Reads [response] as [succeed]; throws when the request failed. */
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Used until a converter is set: a successful response read as text. */
        val DEFAULT: NetConverter = object : NetConverter {
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                val body = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw httpError(response, body)
                if (succeed !== String::class.java) {
                    throw IOException("No converter is set for $succeed")
                }
                @Suppress("UNCHECKED_CAST")
                return body as R
            }
        }

        internal fun httpError(response: Response, body: String): IOException =
            IOException("HTTP ${response.code} ${response.request.url}: $body")
    }
}
