// Stand-in for the Net library (com.drake.net): a converter for JSON bodies that carry a
// status code and message. A body whose [code] field is present and differs from [success] is
// an error with the [message] field's text; any other successful body goes to parseBody (text
// requests get the body as it is).
package com.drake.net.convert

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONObject

abstract class JSONConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg",
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw NetConverter.httpError(response, body)
        if (succeed === String::class.java) {
            @Suppress("UNCHECKED_CAST")
            return body as R
        }
        val json = try {
            JSONObject(body)
        } catch (e: Exception) {
            null
        }
        if (json != null && json.has(code) && json.optString(code) != success) {
            throw IOException(json.optString(message, "code ${json.optString(code)}"))
        }
        return body.parseBody(succeed)
    }

    /** Parses the body text as [succeed]. */
    abstract fun <R> String.parseBody(succeed: Type): R?
}
