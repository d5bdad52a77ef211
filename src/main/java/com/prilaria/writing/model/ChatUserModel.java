package com.prilaria.writing.model;

import org.litepal.crud.LitePalSupport;

/**
 * The chat user a stored message belongs to; saved beside the message.
 */
public class ChatUserModel extends LitePalSupport {
}
