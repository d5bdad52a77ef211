/*
 * Empty class with no fields or methods; its instances carry only their type.
 */
package com.prilaria.writing.user.event;

public class LoginEvent {
}
