// Stand-in for Umeng's one-click sign-in service (com.umeng.umverify): phone number pre-fetch.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
