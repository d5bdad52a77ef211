package com.prilaria.writing.user.um;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.writing.user.helper.UMMobSDKHelper;

/**
 * Runs the one-click phone login in the page style given by the int extra "theme" (an index into
 * Constant.UI_TYPE). The helper finishes this activity after a successful login; after a failure
 * it stays, so that the SMS login fallback can show over it.
 */
public class OneKeyLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads "theme" from this activity's intent; it does nothing once the SDK is set up.
        UMMobSDKHelper.submitPolicy(this);
        UMMobSDKHelper.getLoginToken(5000, this);
    }
}
