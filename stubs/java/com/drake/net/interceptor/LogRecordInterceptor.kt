// Stand-in for the Net library (com.drake.net): records each exchange in the log when enabled.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes only the method, URL, status and time to Logcat; Net's own interceptor records the bodies
 * for a profiler plugin.
 */
class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) {
            return chain.proceed(request)
        }
        val start = System.currentTimeMillis()
        Log.d(TAG, "${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "${request.method} ${request.url} failed: $e")
            throw e
        }
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code} in ${System.currentTimeMillis() - start} ms")
        return response
    }

    private companion object {
        const val TAG = "Net"
    }
}
