package com.prilaria.writing.event

import com.prilaria.writing.model.FileModel

/**
 * 上传文档至文档对话事件
 */
class UploadDocChatEvent(val fileModel: FileModel, val id: Long)
