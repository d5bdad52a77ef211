package com.prilaria.writing.event

/**
 * 安全设备初始化完成
 */
class SecurityInitEvent
