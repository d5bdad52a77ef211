/*
 * Holds fixed configuration values for QQ login, SMS verification and the two customization shop
 * ids. It also holds the app's own id and secret, which are private and exposed only through
 * static getters.
 */
package com.prilaria.writing.user.config;

import com.prilaria.writing.manager.ChannelManager;

public class Config {

    /*********************** QQ登录 ***********************/
    public static final String QQ_APP_ID   = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY  = "YOUR_QQ_APP_KEY";

    /*********************** 短信验证码 ***********************/
    public static final String MOB_VERIFICATION_CODE = "YOUR_MOB_VERIFICATION_CODE";

    public static final int SHOP_ID_PERSONAL_CUSTOMIZATION = 59;//个人定制
    public static final int SHOP_ID_COMPANY_CUSTOMIZATION = 60;//公司定制

    private static final String SELF_APP_ID  = "YOUR_APP_ID"; // 自研包ID
    private static final String SELF_APP_SECRET  = "YOUR_APP_SECRET"; // 自研包APP_SECRET

    /**
     *
     * @return 返回授权appid
     */
    public static String getAppId(){
        // The channel check runs, but its result is not used, so SELF_APP_ID is returned on every
        // channel.
        ChannelManager.getInstance().isSelfChannel();
        return SELF_APP_ID;
    }

    /**
     *
     * @return 返回授权secret
     */
    public static String getAppSecret(){
        // As in getAppId, SELF_APP_SECRET is returned whatever the channel check reports.
        ChannelManager.getInstance().isSelfChannel();
        return SELF_APP_SECRET;
    }
}
