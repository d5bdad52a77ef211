package com.prilaria.writing.user.um;

/**
 * The one-click login page styles: TYPES holds their list labels and UI_TYPE the styles, in the
 * same order, so TYPES[i] names UI_TYPE.values()[i].
 */
public class Constant {

    public static final String[] TYPES = {"全屏竖屏"};

    public enum UI_TYPE {
        FULL_PORT
    }
}
