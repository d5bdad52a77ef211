package com.belnofen.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Random;

/**
 *  Fragment 技术基类
 *  The view is inflated from getLayoutId(). Once it exists, onCreateViewListener(view), initView()
 *  and initData() run in that order; onDestroyViewListener() runs as the view goes away.
 *  onFragmentResume(first) runs on every resume, with first true only the first time.
 */
public abstract class BaseFragment<A extends FragmentActivity> extends Fragment {

    /** Activity 对象 */
    private A mActivity;
    /** 是否第一次进入 onResume */
    private boolean mFirstResume = true;
    /** Activity 回调集合，以请求码为键 */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * 获取绑定的 Activity，未附加时为 null
     */
    public A getAttachActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateViewListener(view);
        initView();
        initData();
    }

    /**
     * Runs once the view exists, before initView; subclasses bind their views here.
     */
    protected void onCreateViewListener(View view) {
    }

    @Override
    public void onDestroyView() {
        onDestroyViewListener();
        super.onDestroyView();
    }

    /**
     * Runs as the view is destroyed; subclasses unbind their views here.
     */
    protected void onDestroyViewListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = mFirstResume;
        mFirstResume = false;
        onFragmentResume(first);
    }

    /**
     * Fragment 可见回调
     *
     * @param first 是否首次调用
     */
    protected void onFragmentResume(boolean first) {
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 根据 id 查找 View，视图不存在时为 null
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        View view = getView();
        if (view == null) {
            return null;
        }
        return (V) view.findViewById(id);
    }

    /**
     * startActivityForResult 方法优化：结果交给 callback，而不经过 onActivityResult
     */
    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Request codes from a fragment must fit in 16 bits.
        Random random = new Random();
        int requestCode;
        do {
            requestCode = 1 + random.nextInt(0xFFFF);
        } while (mActivityCallbacks.get(requestCode) != null);
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback = mActivityCallbacks == null ? null : mActivityCallbacks.get(requestCode);
        if (callback != null) {
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
