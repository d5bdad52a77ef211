// Stand-in for Umeng's one-click sign-in service (com.umeng.umverify): a result read from JSON
// ({"code": ..., "msg": ..., "token": ...}).
package com.umeng.umverify.model;

import org.json.JSONObject;

public class UMTokenRet {

    private String code;
    private String token;

    /** Fields that are missing, or text that is not a JSON object, read as null. */
    public static UMTokenRet fromJson(String json) {
        UMTokenRet ret = new UMTokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code", null);
            ret.token = object.optString("token", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
