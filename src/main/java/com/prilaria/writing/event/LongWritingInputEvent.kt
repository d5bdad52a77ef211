package com.prilaria.writing.event

import com.prilaria.writing.model.LongWritingHistoryModel

/**
 * 预览或重写事件
 */
class LongWritingInputEvent(val model: LongWritingHistoryModel)
