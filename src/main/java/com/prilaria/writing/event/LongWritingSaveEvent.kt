package com.prilaria.writing.event

/**
 * 保存事件
 */
class LongWritingSaveEvent
