/*
 * The tab's list is rebuilt from LitePal records on an io thread and delivered on the main thread.
 * A rebuild happens on initData, on pull-to-refresh, and on each AddRecentlyFileEvent after the
 * view exists. EventBus registration spans onCreate to onDestroy, longer than the view, which is
 * why the event handler checks mAdapter. Row taps go through FileListFragment.setRowClicks with
 * the listener given to newInstance.
 */
package com.prilaria.writing.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragment;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentRecentlyBinding;
import com.prilaria.writing.event.AddRecentlyFileEvent;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.model.RecentlyFileModel;
import com.prilaria.writing.ui.adapter.FileListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * The "recent" tab of the file manager: the files recorded by FileHelper.saveRecentlyFile, the
 * most recently opened first. Files that no longer exist are left out.
 */
public class RecentlyFragment extends AppFragment<AppActivity> {

    private FragmentRecentlyBinding binding;
    private FileListAdapter mAdapter;
    /**
     * Passed to the row click handling in initView.
     */
    private FileManagerFragment.SelectFileListener mSelectFileListener;

    /**
     * The listener lives only in a field, like FileListFragment's, so a fragment the system
     * recreates has none.
     */
    public static RecentlyFragment newInstance(FileManagerFragment.SelectFileListener listener) {
        RecentlyFragment fragment = new RecentlyFragment();
        fragment.mSelectFileListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than the view's, so events still arrive
        // while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recently;
    }

    @Override
    protected void initView() {
        binding = FragmentRecentlyBinding.bind(requireView());
        // Load-more is off because the whole list is read at once.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadRecentlyFileList());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FileListAdapter();
        // A tap records the file again, which makes it the most recent.
        FileListFragment.setRowClicks(this, mAdapter, mSelectFileListener);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadRecentlyFileList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecentlyFileEvent(AddRecentlyFileEvent event) {
        // The event may arrive before this tab's view exists; initData loads the list then.
        if (mAdapter != null) {
            loadRecentlyFileList();
        }
    }

    private void loadRecentlyFileList() {
        // AutoDispose ends the subscription when the fragment reaches the matching lifecycle end
        // event, so results stop after that.
        Observable.<List<BaseFileModel>>create(emitter -> {
                    // Newest first, by the record's time column.
                    List<RecentlyFileModel> records = LitePal.order("time desc").find(RecentlyFileModel.class);
                    List<BaseFileModel> list = new ArrayList<>();
                    for (RecentlyFileModel record : records) {
                        // Each record becomes a FileModel tagged with the recent-files source and
                        // carrying the record itself.
                        FileModel file = new FileModel(record.getFilePath(), FileModel.SOUCRE_RECENTLY, record);
                        // Missing files and directories are skipped but their records stay in the
                        // database.
                        if (file.getFile().isFile()) {
                            list.add(file);
                        }
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // The loading view appears only when the list is empty, so refreshing keeps
                    // existing rows on screen.
                    if (mAdapter.getData().isEmpty()) {
                        mAdapter.setEmptyView(R.layout.layout_recently_file_loading);
                    }
                })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(list -> {
                    mAdapter.setList(list);
                    // An empty result shows the empty view instead of a blank list.
                    if (list.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.layout_recently_file_empty);
                    }
                    binding.refreshLayout.finishRefresh();
                }, e -> {
                    e.printStackTrace();
                    // On error, the current rows are kept, and finishRefresh(false) ends the
                    // pull-to-refresh as failed.
                    mAdapter.setEmptyView(R.layout.layout_recently_file_empty);
                    binding.refreshLayout.finishRefresh(false);
                });
    }
}
