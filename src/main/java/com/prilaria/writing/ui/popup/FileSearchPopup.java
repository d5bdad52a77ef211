/*
 * Shows a bottom sheet that filters a given list of file models by name while the user types. Each
 * text change clears the adapter and scans the list on a new background thread. Each match is
 * posted back to the main thread and added to the adapter, unless a newer search has begun since.
 * Tapping a result records it as a recently used file and passes it to the selection listener.
 */
package com.prilaria.writing.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.FileHelper;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.ui.adapter.FileListAdapter;
import com.prilaria.writing.ui.fragment.FileManagerFragment;
import com.hjq.shape.view.ShapeEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FileSearchPopup extends BottomPopupView {

    /**
     * The entries that search() scans; only the three-argument constructor supplies them.
     */
    private List<BaseFileModel> list = null;
    private FileListAdapter mAdapter;
    private FileManagerFragment.SelectFileListener mSelectFileListener;
    /**
     * Incremented on the main thread for each search; a posted result is added only if its
     * captured value still equals this one. Typing "ab" and then "abc" gives generations 1 and 2,
     * so matches from "ab" that arrive after the second search starts are dropped.
     */
    private int mSearchGeneration = 0;

    public FileSearchPopup(Context context) {
        super(context);
    }

    public FileSearchPopup(Context context, List<BaseFileModel> list, FileManagerFragment.SelectFileListener selectFileListener) {
        super(context);
        this.list = list;
        this.mSelectFileListener = selectFileListener;
    }

    /**
     * Sizes the popup to 95% of the screen height, so a 2000 px display gives 1900 px. If the
     * context is not an Activity, height stays 0 and popupHeight receives 0.
     */
    public void showDialog() {
        int height = 0;
        if (getContext() instanceof Activity) {
            WindowManager wm = ((Activity) getContext()).getWindowManager();
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            height = point.y;
        }
        new XPopup.Builder(getContext())
                .enableDrag(true)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .popupHeight((int) (height * 0.95))
                .isDestroyOnDismiss(false)
                .setPopupCallback(new SimpleCallback() {
                    public void onShow(BasePopupView popupView) {

                    }

                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(FileSearchPopup.this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_file_search;
    }

    protected void onCreate() {
        super.onCreate();

        ShapeEditText editText = findViewById(R.id.search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text starts no search, so clearing the field leaves the last results on
                // screen.
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                    FileSearchPopup.this.search(editText.getText().toString());
                }
            }
        });

        mAdapter = new FileListAdapter();

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Timber.d("onItemClick position %s", position);
                // The cast holds because search() adds only FileModel entries to the adapter.
                FileModel fileModel = (FileModel) mAdapter.getItem(position);
                FileHelper.saveRecentlyFile(fileModel);

                if (mSelectFileListener != null)
                    mSelectFileListener.onSelectFile(fileModel);
            }
        });

        // Shown whenever the adapter has no items, including the moment after search() clears it.
        mAdapter.setEmptyView(R.layout.layout_scan_file_empty);

    }

    private void search(String search) {
        // Clears the old results at once, before any new match can arrive.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        final int generation = ++mSearchGeneration;
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                BaseFileModel itemFile = list.get(i);
                if (itemFile instanceof FileModel) {
                    FileModel fileModel = (FileModel) itemFile;
                    Log.d("search", ((FileModel) itemFile).getFileName());
                    // Matching is a case-insensitive substring test using Locale.ROOT, so
                    // "Notes.TXT" matches the query "txt".
                    if (fileModel.getFileName().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                        // Each match is posted on its own, so results appear one by one as the
                        // scan finds them.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            // Runs on the main thread, where mSearchGeneration changes, so the
                            // comparison sees the latest search.
                            if (generation == mSearchGeneration) {
                                mAdapter.addData(itemFile);
                            }
                        });
                    }
                }
            }
        }).start();

    }

    OnIssuePopupClickListener mOnIssuePopupClickListener;

    /**
     * 添加接口
     */
    public void setOnIssuePopupClickListener(OnIssuePopupClickListener onIssuePopupClickListener) {
        mOnIssuePopupClickListener = onIssuePopupClickListener;
    }

    /**
     * 接口回调
     */
    public interface OnIssuePopupClickListener {
        void onClick(String content);
    }

}
