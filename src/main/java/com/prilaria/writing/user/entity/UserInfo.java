package com.prilaria.writing.user.entity;

/**
 * The signed-in user as the server returns it; UserHelper keeps it in SharedPreferences as JSON.
 * The field names are the JSON keys. vip is the membership type id, vipTime its end as text.
 */
public class UserInfo {
    private long id;
    private String user;
    private String nick;
    private String avatar;
    private String phone;
    private String email;
    private int vip;
    private String vipTime;
    private String qqid;
    private String qq_nick;
    private String wxid;
    private String wx_nick;
    private String access_token;

    public long getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getVip() {
        return vip;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getQqid() {
        return qqid;
    }

    public String getQq_nick() {
        return qq_nick;
    }

    public String getWxid() {
        return wxid;
    }

    public String getWx_nick() {
        return wx_nick;
    }

    public String getAccess_token() {
        return access_token;
    }
}
