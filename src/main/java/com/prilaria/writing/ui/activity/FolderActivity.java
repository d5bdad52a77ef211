/*
 * Shows the files of one folder in a list and, in preview mode, hands a tapped file back to the
 * caller. start puts the folder, the mode, a search text and a selection listener in static fields
 * before launching; initView builds the list and its click handlers, and initData fills it from
 * the stored folder. The statics are reset only when the page really finishes, so a recreated page
 * can still read them.
 */
package com.prilaria.writing.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.FileHelper;
import com.prilaria.writing.helper.PreviewHelper;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.model.FolderModel;
import com.prilaria.writing.ui.adapter.FileListAdapter;
import com.prilaria.writing.ui.fragment.FileManagerFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * 文件夹内容列表
 */
public class FolderActivity extends AppActivity {

    /**
     * 是否是文件预览
     */
    private static boolean sIsPreview = false;

    /**
     * 文件对象
     */
    private static FolderModel sFolderModel;

    /**
     * 检索文字
     */
    private static String sTarget;

    /**
     * 回调
     */
    private static FileManagerFragment.SelectFileListener sSelectFileListener;

    FileListAdapter mAdapter;

    RecyclerView mRecyclerView;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    /**
     * Builds the list here so initData can add rows later; the title bar is looked up directly and
     * laid out under the status bar.
     */
    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.titlebar);
        ImmersionBar.setTitleBar(this, mTitleBar);

        mRecyclerView = findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new FileListAdapter();
        // Registers the preview button so taps on it reach the child click listener rather than
        // the row click.
        mAdapter.addChildClickViewIds(R.id.preview);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row taps do nothing outside preview mode. In preview mode the file is saved as
                // recent, passed to the listener when one is set, and the page closes.
                if (sIsPreview) {
                    // 保存最近文件
                    FileHelper.saveRecentlyFile((FileModel) mAdapter.getItem(position));

                    if (sSelectFileListener != null) {
                        sSelectFileListener.onSelectFile((FileModel) mAdapter.getItem(position));
                    }

                    finish();
                }
            }
        });
        // The preview button opens the file at its path for viewing in either mode, without
        // closing the page.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.preview) {
                PreviewHelper.preview(getContext(), ((FileModel) mAdapter.getItem(position)).getFilePath());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // With no folder or no sub list the title and list stay empty.
        if (sFolderModel == null ||
                sFolderModel.getSubList() == null) {
            return;
        }

        mTitleBar.setTitle(sFolderModel.getName());
        // Adds the folder's whole sub list as rows in the order given.
        mAdapter.addData(sFolderModel.getSubList());
    }

    /**
     * 启动
     */
    public static void start(Context context, FolderModel model, boolean isPreview,
                             String target, FileManagerFragment.SelectFileListener selectFileListener) {
        final Intent intent = new Intent(context, FolderActivity.class);
        // Starting an activity from a non-activity context needs a new task, so the flag is added
        // only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Set before startActivity so the new page finds them in initView and initData; a second
        // start replaces them for every open page.
        sFolderModel = model;
        sIsPreview = isPreview;
        sTarget = target;
        sSelectFileListener = selectFileListener;

        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared statics so the closed page no longer keeps the folder or listener
        // reachable. A page recreated after a configuration change still needs them.
        if (isFinishing()) {
            sFolderModel = null;
            sIsPreview = false;
            sTarget = null;
            sSelectFileListener = null;
        }
    }
}
