/*
 * Contract for an auth-page style: configure it, react to resume, then release it.
 */
package com.prilaria.writing.user.um;

public interface AuthPageConfig {

    /**
     * 一键登录页配置
     */
    void configAuthPage();


    /**
     * 页面恢复时调用
     */
    void onResume();

    /**
     *  释放AuthHelper
     */
    void release();
}
