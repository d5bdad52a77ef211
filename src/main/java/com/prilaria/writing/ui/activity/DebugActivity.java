package com.prilaria.writing.ui.activity;

import android.widget.TextView;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;

/**
 * The crash screen: the app's uncaught-exception handler restarts the app into this activity with
 * the stack trace in the extra "error", which is shown here.
 */
public class DebugActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("error"));
    }
}
