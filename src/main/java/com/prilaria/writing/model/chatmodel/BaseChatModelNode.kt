/*
 * Declares an empty abstract base that extends BaseExpandNode, so chat model nodes can be used
 * wherever a BaseExpandNode is expected.
 */
package com.prilaria.writing.model.chatmodel

import com.chad.library.adapter.base.entity.node.BaseExpandNode

abstract class BaseChatModelNode : BaseExpandNode(){
}
