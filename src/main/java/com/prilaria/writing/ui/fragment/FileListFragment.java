/*
 * Lists local files whose extensions match the filters given to newInstance. Loading runs as a
 * chain. loadFileList queries the media store on an io thread, and addFolder groups the result
 * into up to two folder rows and fills the adapter. Then loadDifferenceFileList walks external
 * storage, and disposeDifferenceData appends files the query missed. Each stage returns to the
 * main thread before touching the adapter and is disposed with the fragment's lifecycle.
 * Pull-to-refresh and a storage-granted event both restart the chain from the top.
 */
package com.prilaria.writing.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragment;
import com.prilaria.utils.MediaStoreUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.event.RequestStorageGrantedEvent;
import com.prilaria.writing.helper.FileHelper;
import com.prilaria.writing.helper.PermissionsHelper;
import com.prilaria.writing.helper.PreviewHelper;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.model.FolderModel;
import com.prilaria.writing.searchengine.FileFilter;
import com.prilaria.writing.searchengine.FileItem;
import com.prilaria.writing.searchengine.SearchEngine;
import com.prilaria.writing.ui.adapter.FileListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FileListFragment extends AppFragment<AppActivity> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mName = "";
    private FileListAdapter mAdapter;

    private FileManagerFragment.SelectFileListener mSelectFileListener;
    /**
     * Stays an empty list unless newInstance gets a non-null array; the same list drives both the
     * media-store query and the storage walk's filter.
     */
    private List<String> mFilterList = new ArrayList<>();

    /**
     * Returns the adapter's own data list of folder and file rows; it needs initView to have
     * created the adapter first.
     */
    public List<BaseFileModel> getAllFileModels() {
        return mAdapter.getData();
    }

    /**
     * The values go into fields, not an arguments Bundle, so a fragment the system recreates from
     * saved state gets an empty name, an empty filter list and no listener. Arrays.asList gives a
     * fixed-size list backed by the caller's array.
     */
    public static FileListFragment newInstance(String name, String[] filters, FileManagerFragment.SelectFileListener listener) {
        FileListFragment fragment = new FileListFragment();
        if (filters != null) {
            fragment.mFilterList = Arrays.asList(filters);
            Timber.d(Arrays.toString(filters));
        }
        fragment.mName = name;
        fragment.mSelectFileListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; between the two calls, onRequestStorageGrantedEvent
        // can run on the main thread at any time.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_list;
    }

    @Override
    protected void initView() {

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Only pull-to-refresh is used, and each refresh reruns the whole load; addFolder's onNext
        // ends the refresh animation.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFileList();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FileListAdapter();
        // The click listeners are attached before the adapter is set on the RecyclerView, and
        // loadFileList then fills it.
        setRowClicks(this, mAdapter, mSelectFileListener);
        mRecyclerView.setAdapter(mAdapter);


        loadFileList();
    }

    @Override
    protected void initData() {
    }

    /**
     * The taps on a file list's rows, for this list and RecentlyFragment's.
     */
    static void setRowClicks(Fragment fragment, FileListAdapter files, FileManagerFragment.SelectFileListener listener) {
        // Registers the preview view so taps on it go to the child-click listener below rather
        // than counting as a row tap.
        files.addChildClickViewIds(R.id.preview);
        files.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A file tap records the file as recent and then passes it to the listener if
                // there is one. A folder tap hands the folder to FileHelper.folder with the same
                // listener, and any other row does nothing.
                BaseFileModel model = files.getItem(position);
                if(model instanceof FileModel){
                    FileHelper.saveRecentlyFile((FileModel)model);
                    if(listener != null){
                        listener.onSelectFile((FileModel)model);
                    }
                }else if(model instanceof FolderModel){
                    FileHelper.folder(fragment.getContext(),model,true,"", listener);
                }
            }
        });
        files.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.preview://预览
                {
                    // The cast assumes the row holding the tapped preview view is a FileModel.
                    PreviewHelper.preview(fragment.getContext(), ((FileModel) files.getItem(position)).getFilePath());
                }
                break;
                default:
                    break;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestStorageGrantedEvent(RequestStorageGrantedEvent event) {
        loadFileList();
    }

    private void loadFileList() {

        // Without storage permission nothing loads; the storage-granted event handler calls this
        // method again.
        if (!PermissionsHelper.checkStorage(getContext()))
            return;

        Observable.<List<FileModel>>create(
                emitter -> {
                    // Runs on an io thread; the array conversion hands the extension filter to the
                    // media-store query.
                    List<FileModel> list = MediaStoreUtils.getLocalData(getContext(), mFilterList.toArray(new String[0]));
                    emitter.onNext(list);
                    emitter.onComplete();
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<FileModel>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // Runs when the chain is subscribed, before the query starts. It clears
                        // the old rows and shows the loading layout as the empty view until
                        // addFolder fills the list.
                        mAdapter.setList(null);
                        mAdapter.setEmptyView(R.layout.layout_scan_file_loading);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<FileModel> list) {
                        // The folder grouping happens in a second chain, which is also where the
                        // refresh animation is finished.
                        addFolder(list);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        // On failure the list stays cleared and the empty-result layout replaces
                        // the loading one.
                        mAdapter.setEmptyView(R.layout.layout_scan_file_empty);
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadDifferenceFileList() {
        FileFilter filter = new FileFilter();
        filter.withExtension(mFilterList);
        // Walks from the external storage root, keeping files whose extension is in mFilterList;
        // the matches arrive through onFind.
        SearchEngine searcher = new SearchEngine(Environment.getExternalStorageDirectory(), filter);
        searcher.setCallback(new SearchEngine.SearchEngineCallback() {
            @Override
            public void onSearchDirectory(File file) {

            }

            @Override
            public void onFind(List<FileItem> find) {
                // Empty results are dropped; non-empty ones are copied so the io work below holds
                // its own list object rather than the searcher's.
                if (find.size() > 0) {
                    disposeDifferenceData(copy(find));
                }
            }

            @Override
            public void onFinish() {

            }
        });
        searcher.start();
    }

    /**
     * 浅拷贝
     */
    private List<FileItem> copy(List<FileItem> oldList) {
        // Always returns a new list, which is empty for null or empty input, so callers never get
        // null.
        List<FileItem> copy = new ArrayList<>();
        if (oldList == null || oldList.size() == 0) {
            return copy;
        }
        copy.addAll(oldList);
        return copy;
    }

    /**
     * Matches by equal file path. This runs on the main thread; any exception while iterating
     * returns false.
     */
    private boolean contains(FileModel model) {
        if (model == null) {
            return false;
        }
        try {
            List<BaseFileModel> list = mAdapter.getData();
            // Only FileModel rows are compared, so folder rows never match. Each call scans every
            // row, so checking a batch of m files against n rows costs m·n comparisons.
            for (BaseFileModel item : Collections.synchronizedList(list)) {
                if (item instanceof FileModel && ((FileModel) item).getFilePath().equals(model.getFilePath())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void disposeDifferenceData(List<FileItem> differenceData) {
        Observable.<List<FileModel>>create(
                        emitter -> {
                            // Converts the search results to FileModel on the io thread, before
                            // the per-file length check below.
                            List<FileModel> initial = MediaStoreUtils.toFileModel(differenceData);
                            List<FileModel> list = new ArrayList<>();
                            for (FileModel f : initial) {
                                // Skips files whose length is 0, which includes paths that no
                                // longer exist; listed files are skipped on the main thread.
                                f.setFileName(f.getFileName());
                                if (f.getFile().length() == 0) {
                                    continue;
                                }

                                list.add(f);
                            }
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<FileModel>>() {

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<FileModel> list) {
                        // Files not yet listed are appended after the existing rows.
                        List<FileModel> fresh = new ArrayList<>();
                        for (FileModel f : list) {
                            if (!contains(f)) {
                                fresh.add(f);
                            }
                        }
                        // Files in the same batch are not checked against each other, because
                        // contains sees the adapter only as it was before this addData.
                        mAdapter.addData(fresh);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The error is only printed, and the rows already shown stay.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addFolder(List<FileModel> fileModelList) {
        Observable.<List<FolderModel>>create(
                        emitter -> {
                            List<FolderModel> folderList = new ArrayList<>();
                            // Files are assigned by path prefix, so a file in the download
                            // directory also matches the internal-storage prefix and counts in
                            // both folders. For example, with prefix P, the path P +
                            // "Download/a.pdf" starts with both P and P + "Download/".
                            FolderModel internalStorageFolder = createFolder(LocalConfig.SD_PATH, "内部存储设备", fileModelList);
                            // A folder with no matching files is left out, so the result holds
                            // zero, one or two folders.
                            if (internalStorageFolder.getSubList() != null && internalStorageFolder.getSubList().size() != 0) {
                                folderList.add(internalStorageFolder);
                            }
                            FolderModel downloadFolder = createFolder(LocalConfig.SD_PATH + "Download/", "默认下载目录", fileModelList);
                            if (downloadFolder.getSubList() != null && downloadFolder.getSubList().size() != 0) {
                                folderList.add(downloadFolder);
                            }
                            emitter.onNext(folderList);
                            emitter.onComplete();
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<FolderModel>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<FolderModel> list) {
                        // Folders come first, then every file from the query. The empty layout
                        // shows only when both are empty, and the list was already cleared in
                        // loadFileList.
                        if ((list.size() + fileModelList.size()) == 0) {
                            mAdapter.setEmptyView(R.layout.layout_scan_file_empty);
                        } else {
                            mAdapter.setList(list);
                            mAdapter.addData(fileModelList);
                        }
                        // Ends the refresh animation whether or not anything was found. The
                        // storage walk then starts in either case, so files the media store missed
                        // can still fill an empty list.
                        mRefreshLayout.finishRefresh();

                        //开始扫描差异文件化
                        loadDifferenceFileList();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The error is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps only entries that are regular files on disk and whose path starts with filePath as
     * plain text. The download prefix ends in "/", so a sibling directory such as "Download2/"
     * does not match it.
     */
    private FolderModel createFolder(String filePath, String name, List<FileModel> totalData) {
        FolderModel folder = new FolderModel(filePath, name);
        List<FileModel> modelList = new ArrayList<>();
        for (FileModel file : totalData) {
            if (file.getFile().isFile() && file.getFilePath().startsWith(filePath)) {
                modelList.add(file);
            }
        }
        folder.setSubList(modelList);
        return folder;
    }

}
