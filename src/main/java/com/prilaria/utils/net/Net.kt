/*
 * Sets up the app-wide HTTP client once: init passes NetConfig a builder block that sets 60-second
 * connect, read and write timeouts, a disk cache under the app cache directory, request logging, a
 * cookie jar, a header interceptor run on each request, and the Gson converter. Call init before
 * the first request so these settings apply.
 */
package com.prilaria.utils.net

import android.content.Context
import com.prilaria.utils.net.converter.GsonConverter
import com.prilaria.utils.net.interceptor.GlobalHeaderInterceptor
import com.drake.net.NetConfig
import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setRequestInterceptor
import okhttp3.Cache
import java.util.concurrent.TimeUnit

object Net {

    /**
     * 初始化
     */
    @JvmStatic
    fun init(
        context: Context
    ) {
        NetConfig.initialize("", context) {
            this.connectTimeout(60, TimeUnit.SECONDS)
            this.readTimeout(60, TimeUnit.SECONDS)
            this.writeTimeout(60, TimeUnit.SECONDS)
            // The size is 128 * 1024 * 1024 = 134,217,728 bytes; OkHttp's Cache evicts entries
            // once the cache grows past this.
            this.cache(Cache(context.cacheDir, 128 * 1024 * 1024)) // 128MB 缓存文件.

            setDebug(false)

            // 添加拦截器
            this.addInterceptor(LogRecordInterceptor(false))
            this.cookieJar(
                PersistentCookieJar(
                    context
                )
            )
            this.setRequestInterceptor(GlobalHeaderInterceptor()) // 全局公共Header

            // 添加转换器
            this.setConverter(GsonConverter())
        }
    }
}
