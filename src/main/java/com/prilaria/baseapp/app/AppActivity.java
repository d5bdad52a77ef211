package com.prilaria.baseapp.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.baseapp.action.ToastAction;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 *  Activity 业务基类
 *  onCreate sets the content view from getLayoutId(), then runs setContentViewListener(),
 *  initView() and initData(), in that order, all inside super.onCreate of a subclass.
 */
public abstract class AppActivity extends AppCompatActivity
        implements ToastAction, View.OnClickListener {

    /** 主线程 Handler，post 的任务以本界面为标记，界面销毁时一并移除 */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 加载对话框 */
    private LoadingPopupView mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setContentViewListener();
        initView();
        initData();
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * Runs right after the content view is set and before initView; subclasses bind their views
     * here.
     */
    protected void setContentViewListener() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Click handler for views that are given this activity as their listener; subclasses
     * override it.
     */
    @Override
    public void onClick(View view) {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the text in a plain dialog with one confirm button.
     */
    public void alert(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Runs the task on the main thread. Tasks still waiting when the activity is destroyed are
     * dropped.
     */
    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 当前加载对话框是否在显示中
     */
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShow();
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new XPopup.Builder(this).asLoading();
        }
        if (!mDialog.isShow()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        mDialog = null;
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroy();
    }
}
