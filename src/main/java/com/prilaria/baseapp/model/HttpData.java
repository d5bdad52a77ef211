package com.prilaria.baseapp.model;

/**
 *  统一接口数据结构
 *  The envelope of an HTTP answer. Only its message is shown to the user, as a toast.
 */
public class HttpData<T> {

    /** 提示语 */
    private String message;

    public String getMessage() {
        return message;
    }
}
