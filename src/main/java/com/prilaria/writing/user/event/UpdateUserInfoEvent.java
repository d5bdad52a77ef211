package com.prilaria.writing.user.event;

/**
 * 更新用户信息数据
 */
public class UpdateUserInfoEvent {
}
