// Stand-in for Umeng's one-click sign-in service (com.umeng.umverify): clicks on the sign-in page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
