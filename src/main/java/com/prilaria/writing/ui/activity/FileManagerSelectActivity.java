/*
 * Hosts a file manager fragment for picking a file. start keeps the type and the selection
 * listener in static fields and then launches the page, and initView reads them back to build the
 * fragment. start must therefore be called first, and a later start call replaces the values any
 * open page would read.
 */
package com.prilaria.writing.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.fragment.FileManagerFragment;

public class FileManagerSelectActivity extends AppActivity {

    /**
     * 类型
     */
    private static int sType;

    /**
     * 回调
     */
    private static FileManagerFragment.SelectFileListener sSelectFileListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_manager_select;
    }

    @Override
    protected void initView() {
        // Uses whatever type and listener the latest start call left in the statics; nothing in
        // this class clears them.
        final FileManagerFragment fragment = FileManagerFragment.newInstance(sType, sSelectFileListener);
        // Fragment 事务
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 添加 Fragment; after a configuration change it takes the place of the restored one, which
        // has lost its type and listener.
        transaction.replace(R.id.frameLayout, fragment);
        // 提交事务
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    /**
     * 启动
     */
    public static void start(Context context, int type, FileManagerFragment.SelectFileListener selectFileListener) {
        // Stored before startActivity so they are in place when the new page runs initView.
        sType = type;
        sSelectFileListener = selectFileListener;

        final Intent intent = new Intent(context, FileManagerSelectActivity.class);
        context.startActivity(intent);
    }
}
