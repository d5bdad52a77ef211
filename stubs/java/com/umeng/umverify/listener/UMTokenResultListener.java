// Stand-in for Umeng's one-click sign-in service (com.umeng.umverify): token results, as JSON
// shaped like model.UMTokenRet.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
