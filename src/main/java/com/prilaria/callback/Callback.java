/*
 * Two-way result callback: a success value or an error message.
 */
package com.prilaria.callback;

public interface Callback<T> {

    void succeed(T result);

    void failed(String error);

}
