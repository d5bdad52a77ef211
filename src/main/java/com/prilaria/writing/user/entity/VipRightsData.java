package com.prilaria.writing.user.entity;

import androidx.annotation.DrawableRes;

/**
 * One row of the VIP rights grid: an icon, a title and a description.
 */
public class VipRightsData {
    @DrawableRes
    private int icon;
    private String title;
    private String desc;

    public VipRightsData(@DrawableRes int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
