package com.prilaria.writing.user.entity;

/**
 * The data of Api.getAccessToken's response. No caller reads any of its fields.
 */
public class AccessToken {
}
