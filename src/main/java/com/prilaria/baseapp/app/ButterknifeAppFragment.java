package com.prilaria.baseapp.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 继承AppFragment
 * 到时须把项目的
 * protected void onCreateViewListener(@NonNull View view) {
 * super.onCreateViewListener(view);
 * //绑定ButterKnife
 * mUnbinder = ButterKnife.bind(this, view);
 * }
 * 和
 * protected void onDestroyViewListener() {
 * super.onDestroyViewListener();
 * //解除ButterKnife绑定
 * mUnbinder.unbind();
 * }
 * 都改写为super.方法~~
 * 否则会导致ButterKnife方法未被调用,然后类与xml中控件绑定无效的情况~~
 */
public abstract class ButterknifeAppFragment<A extends AppActivity> extends AppFragment<AppActivity> {
    //控件绑定
    private Unbinder mUnbinder;

    @Override
    protected void onCreateViewListener(View view) {
        super.onCreateViewListener(view);
        //绑定ButterKnife
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void onDestroyViewListener() {
        super.onDestroyViewListener();
        //解除ButterKnife绑定
        mUnbinder.unbind();
    }
}
