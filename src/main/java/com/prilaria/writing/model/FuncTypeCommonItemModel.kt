/*
 * Describes one function item by its name and icon, with an optional fragment factory, keywords
 * and a chat model node.
 */
package com.prilaria.writing.model

import androidx.fragment.app.Fragment
import com.prilaria.writing.model.chatmodel.BaseChatModelNode

class FuncTypeCommonItemModel(
    val name: String,
    val icon: Any,
    var fragment: (() -> Fragment?)? = null,
    var keywordList: List<String> = mutableListOf()
) {
    var chatModel: BaseChatModelNode? = null
}
