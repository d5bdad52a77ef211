/*
 * Tags each outgoing request with the header client: Android; Net.init registers it.
 */
package com.prilaria.utils.net.interceptor

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest

class GlobalHeaderInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {
        // 添加全局Header.
        request.setHeader("client", "Android")
    }

}
