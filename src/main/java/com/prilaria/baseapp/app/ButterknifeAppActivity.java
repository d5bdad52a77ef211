/*
 * Binds ButterKnife views right after the parent sets the content view, so annotated fields
 * resolve against the inflated layout.
 */
package com.prilaria.baseapp.app;

import butterknife.ButterKnife;

/**
 * 继承AppActivity
 * 到时须把项目的 super.setContentViewListener();
 * 都改写为super.setContentViewListener();
 * 否则会导致ButterKnife方法未被调用,然后类与xml中控件绑定无效的情况~~
 */
public abstract class ButterknifeAppActivity extends AppActivity {
    @Override
    protected void setContentViewListener() {
        super.setContentViewListener();
        //绑定ButterKnife
        ButterKnife.bind(this);
    }
}
