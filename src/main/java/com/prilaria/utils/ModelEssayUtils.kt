/*
 * Builds and feeds a list of sample essays: one adapter renders each SampleListModel row, two
 * fetch methods fill it from ModelEssayHttpHelper, and a tap opens the essay's detail screen.
 * Callers create the adapter, attach it with setupRecyclerView, then call a fetch method for each
 * page, passing the same adapter and RefreshLayout. A refresh replaces the adapter data, a
 * load-more appends to it, and both success and failure close the matching RefreshLayout state.
 * Row taps pass a login and quota check, then fetchDocumentDetailsAndStartActivity loads the full
 * record and sends its fields to SampleDetailsActivity as intent extras.
 */
package com.prilaria.utils

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.writing.R
import com.prilaria.writing.helper.ModelEssayCountHelper
import com.prilaria.writing.helper.ModelEssayHttpHelper
import com.prilaria.writing.model.SampleListModel
import com.prilaria.writing.ui.activity.SampleDetailsActivity
import com.prilaria.writing.user.helper.UserHelper
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import timber.log.Timber

object ModelEssayUtils {
    fun createAdapter(): BaseQuickAdapter<SampleListModel, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<SampleListModel, BaseViewHolder>(R.layout.item_sample_list) {
            // The try covers only the binding; the click lambda set below runs later, when the row
            // is tapped.
            override fun convert(holder: BaseViewHolder, item: SampleListModel) {
                try {
                    holder.setText(ando.file.R.id.title, item.title)
                    holder.setText(R.id.name, item.categoryName)
                    
                    // 处理预览文本
                    val previewText = item.previewContent
                    // Preview text that contains this HTML doctype fragment is shown as a fixed
                    // placeholder instead of raw markup; any other preview has its line breaks
                    // stripped so it stays on one line.
                    if (previewText.contains("C \"-//W3C//DTD HTML 4.0 Transitional//EN\">")) {
                        holder.setText(R.id.preview, "[标签:标题]")
                    } else {
                        holder.setText(
                            R.id.preview,
                            previewText
                                .replace("\n", "")
                                .replace("\r", "")
                        )
                    }
                    
                    Timber.d("Binding item: $item")
                    
                    // 设置点击事件
                    holder.itemView.setOnClickListener {
                        // The checks run in order: a user who fails the login check never reaches
                        // the quota check, and a true result from checkAndShowLimit stops the tap
                        // before any request is made.
                        if (!UserHelper.LoginCanUse(context)) {
                            return@setOnClickListener
                        }
                        if (ModelEssayCountHelper.checkAndShowLimit(context)) {
                            return@setOnClickListener
                        }
                        val itemId = item.id
                        fetchDocumentDetailsAndStartActivity(context, itemId!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        // 设置空布局
        adapter.setEmptyView(R.layout.layout_common_empty)
        return adapter
    }

    /**
     * The onLoadMore flag picks the mode: false replaces the whole list with the page, and true
     * appends it. For example, a first call with page 1 and onLoadMore false resets the list. A
     * later call with onLoadMore true that returns an empty list adds nothing and marks the layout
     * as having no more data.
     */
    fun fetchDocumentList(
        context: Context,
        categoryId: Int? = null, categoryName: String? = null,
        page: Int,
        lifecycleOwner: LifecycleOwner,
        adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder>,
        refreshLayout: RefreshLayout,
        onLoadMore: Boolean = false
    ) {
        refreshLayout.autoRefresh()

        ModelEssayHttpHelper.getDocumentList(
            categoryId,
            categoryName, page, lifecycleOwner
        ) { result ->
            result.success { list ->
                Timber.d("Document list size: ${list.size}")
                Timber.d("Document list fetched successfully: $list")
                if (onLoadMore) {
                    if (list.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.addData(list)
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    adapter.setNewInstance(list)
                    refreshLayout.finishRefresh()
                }
            }.error { e ->
                Timber.e("Error fetching document list: ${e.message}")
                if (onLoadMore) {
                    // Passing false ends the loading state as failed rather than successful, and
                    // the current adapter data is left as it was.
                    refreshLayout.finishLoadMore(false)
                } else {
                    refreshLayout.finishRefresh(false)
                }
            }
        }
    }
    /**
     * Same replace or append flow as fetchDocumentList, keyed by a search keyword and page size
     * instead of a category.
     */
    fun fetchSearchList(
        context: Context,
        keyword: String?,
        page: Int,
        rows:Int?,
        lifecycleOwner: LifecycleOwner,
        adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder>,
        refreshLayout: RefreshLayout,
        onLoadMore: Boolean = false
    ) {
        refreshLayout.autoRefresh()
        // A null keyword or rows sends no request and leaves the adapter unchanged. The refresh
        // started just above is always closed here, and load-more is closed too when that mode is
        // active.
        if (keyword == null || rows == null) {
            if (onLoadMore) refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            return
        }
        ModelEssayHttpHelper.searchDocuments(
            keyword,page, rows, lifecycleOwner
        ) { result ->
            result.success { list ->
                Timber.d("Document list size: ${list.size}")
                Timber.d("Document list fetched successfully: $list")
                // An empty result sets the empty layout again, in both refresh and load-more mode.
                if(list.isEmpty()){
                    adapter.setEmptyView(R.layout.layout_common_empty)
                }
                if (onLoadMore) {
                    if (list.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.addData(list)
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    adapter.setNewInstance(list)
                    refreshLayout.finishRefresh()
                }
            }.error { e ->
                Timber.e("Error fetching document list: ${e.message}")
                if (onLoadMore) {
                    refreshLayout.finishLoadMore(false)
                } else {
                    refreshLayout.finishRefresh(false)
                }
                // After a failure, the empty layout is set only when nothing has been loaded yet,
                // so rows already on screen stay visible.
                if(adapter.data.isEmpty()){
                    adapter.setEmptyView(R.layout.layout_common_empty)
                }
            }
        }
    }
    fun setupRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder>
    ) {
        // LinearLayoutManager defaults to a vertical list, so rows stack one per line.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
    /**
     * The loading popup cannot be closed by an outside touch or the back key. Only the success or
     * error callback below dismisses it.
     */
    fun fetchDocumentDetailsAndStartActivity(context: Context, itemId: Int) {
        // 显示加载动画
        val showLoading = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("正在加载文档详情...")
            .show()

        // The context must also be a LifecycleOwner, such as an activity; any other context fails
        // this cast before the request is sent.
        ModelEssayHttpHelper.getDocumentDetails(itemId, context as LifecycleOwner) { result ->
            result.success { documentDetail ->
                // 关闭加载动画
                showLoading.dismiss()
                // The view count goes up only after the details arrive, so a failed load is not
                // counted against the limit checked on tap.
                ModelEssayCountHelper.addCount()
                // 启动详情页
                val intent = Intent(context, SampleDetailsActivity::class.java).apply {
                    // id, categoryId and createdAt are forced non-null with !!, so a null in any
                    // of them throws here, after the popup is already dismissed.
                    putExtra("EXTRA_ID", documentDetail.id!!)
                    putExtra("EXTRA_CATEGORY_ID", documentDetail.categoryId!!)
                    putExtra(
                        "EXTRA_CATEGORY_NAME",
                        documentDetail.categoryName
                    )
                    putExtra("EXTRA_TITLE", documentDetail.title)
                    putExtra(
                        "EXTRA_PREVIEW_CONTENT",
                        documentDetail.previewContent
                    )
                    putExtra("EXTRA_FULL_CONTENT", documentDetail.fullContent)
                    putExtra("EXTRA_CREATED_AT", documentDetail.createdAt!!)
                }
                context.startActivity(intent)
            }.error { e ->
                // 关闭加载动画
                Timber.e("Error fetching document details: ${e.message}")

                showLoading.dismiss()
            }
        }
    }
}
