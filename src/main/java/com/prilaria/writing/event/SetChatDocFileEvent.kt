package com.prilaria.writing.event

import com.prilaria.writing.model.ChatDocUpdateFileModel

/**
 * 添加文档到选中图表界面
 */
class SetChatDocFileEvent(val model: ChatDocUpdateFileModel)
