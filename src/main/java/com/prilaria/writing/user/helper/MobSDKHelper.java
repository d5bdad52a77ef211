/*
 * Holds a static submitPolicy method whose body is empty, so calling it has no effect.
 */
package com.prilaria.writing.user.helper;

public class MobSDKHelper {

  public static void submitPolicy() {
  }
}
