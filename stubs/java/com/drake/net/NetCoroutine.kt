// Stand-in for the Net library (com.drake.net): requests run as coroutines.
package com.drake.net

import android.util.Log
import com.drake.net.request.BaseRequest
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Sends a POST to [path] (a full URL, or a path after NetConfig.host) on the IO dispatcher;
 * the result is the response converted to [M] by NetConfig.converter.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    noinline block: BaseRequest.() -> Unit = {},
): Deferred<M> {
    val type = object : TypeRef<M>() {}.type
    return async(Dispatchers.IO) {
        val request = BaseRequest(path, "POST")
        request.block()
        execute(request, type)
    }
}

/** Captures the type argument of a subclass made inside a reified inline function. */
@PublishedApi
internal abstract class TypeRef<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

@PublishedApi
internal fun <M> execute(request: BaseRequest, type: Type): M {
    NetConfig.requestInterceptor?.interceptor(request)
    val okRequest = request.toRequest()
    NetConfig.okHttpClient.newCall(okRequest).execute().use { response ->
        if (NetConfig.debug) {
            Log.d("Net", "${okRequest.method} ${okRequest.url} -> ${response.code}")
        }
        @Suppress("UNCHECKED_CAST")
        return NetConfig.converter.onConvert<M>(type, response) as M
    }
}
