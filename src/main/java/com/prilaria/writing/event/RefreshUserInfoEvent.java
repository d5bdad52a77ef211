/*
 * Empty class with no state; its type is the whole message.
 */
package com.prilaria.writing.event;

public class RefreshUserInfoEvent {

}
