/*
 * Lets callers override an enum's name by ordinal: addModelNameMap registers names, and getName
 * prefers a registered one over the enum's own getName.
 */
package com.prilaria.writing.chat.helper

import com.prilaria.writing.chat.ChatModelEnum

import java.util.LinkedHashMap

import timber.log.Timber

object ChatModelEnumHelper {
    var modelNameMap: MutableMap<Int, String> = LinkedHashMap()
    @JvmStatic
    fun addModelNameMap(ordinal: Int, name: String) {
        Timber.d("addModelNameMap ordinal $ordinal name $name")
        // A repeated ordinal overwrites the earlier name.
        modelNameMap[ordinal] = name
    }

    @JvmStatic
    fun getName(chatModelEnum: ChatModelEnum): String? {
        return if (modelNameMap.containsKey(chatModelEnum.ordinal)) {
            modelNameMap[chatModelEnum.ordinal]
        }else{
            chatModelEnum.getName()
        }
    }
}
