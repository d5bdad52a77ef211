package com.prilaria.writing.model;

/**
 * An official account listed on the update page: name, description, avatar, link, whether tapping
 * opens the link ("true") and the reply text to send it.
 */
public class GzhModel {

    private String name;

    private String info;

    private String image;

    private String url;

    private String isGoToUrl;

    private String revert;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getIsGoToUrl() {
        return isGoToUrl;
    }

    public String getRevert() {
        return revert;
    }
}
