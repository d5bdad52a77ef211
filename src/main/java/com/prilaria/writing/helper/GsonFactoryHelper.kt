/*
 * Exposes the GsonFactory singleton Gson to Kotlin and Java callers.
 */
package com.prilaria.writing.helper

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import kotlin.jvm.JvmStatic

object GsonFactoryHelper {

    /**
     * 获取 GSON 对象
     */
    @JvmStatic
    fun getGson(): Gson = GsonFactory.getSingletonGson()

}
