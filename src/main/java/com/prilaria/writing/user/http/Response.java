package com.prilaria.writing.user.http;

import com.prilaria.writing.user.entity.PayMode;
import com.prilaria.writing.user.entity.Shop;

import java.util.List;

/**
 * The envelope of every Api response: code (200 = success), msg and data. Some answers carry more
 * beside data: pass (whether the account has a password), and shops and payMode (getShops).
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;
    private boolean pass;
    private List<Shop> shops;
    private List<PayMode> payMode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isPass() {
        return pass;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public List<PayMode> getPayMode() {
        return payMode;
    }
}
