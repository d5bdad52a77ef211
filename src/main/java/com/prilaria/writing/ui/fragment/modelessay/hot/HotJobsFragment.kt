/*
 * Shows a paged list of model essays for category 147 in a RecyclerView wrapped in a
 * pull-to-refresh layout that also supports load-more. initView binds the view, attaches the
 * adapter and registers the listeners, and initData then starts the first fetch. All fetches go
 * through ModelEssayUtils.fetchDocumentList with the same adapter and refresh layout. currentPage
 * is the only paging state the listeners share.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentHotJobsBinding
import com.prilaria.writing.model.SampleListModel
import timber.log.Timber

class HotJobsFragment : AppFragmentV2<AppActivity>() {
    /**
     * Assigned in initView from requireView(). loadDocuments reads it, so initData needs initView
     * to have run first.
     */
    private lateinit var binding: FragmentHotJobsBinding

    /**
     * Zero-based page for fetchDocumentList: the first load asks for 0, each load-more raises it
     * before fetching (1, 2, ...), and a refresh sets it back to 0.
     */
    private var currentPage: Int = 0

    /**
     * Built on first access in initView; the same instance goes to setupRecyclerView and to every
     * fetch.
     */
    private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy {
        ModelEssayUtils.createAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HotJobsFragment = HotJobsFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_hot_jobs

    override fun initView() {
        // Initialize view binding
        binding = FragmentHotJobsBinding.bind(requireView())

        // Set up RecyclerView with adapter
        ModelEssayUtils.setupRecyclerView(
            context = requireContext(),
            recyclerView = binding.rv,
            adapter = adapter
        )

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")

            currentPage = 0 // Reset page on refresh
            loadDocuments()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Raised before loadDocuments so the request names the next page; isLoadMore = true is
            // forwarded as onLoadMore.
            currentPage++
            loadDocuments(isLoadMore = true)
        }

        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0

            // Call the utility's fetchDocumentList method
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 147,
                categoryName = null,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout
            )
        }
    }

    override fun initData() {
        // Fetch initial document list using the utility method
        loadDocuments()
    }

    private fun loadDocuments(isLoadMore: Boolean = false) {
        // Fetch document list with utility method
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 147,
            categoryName = null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = isLoadMore
        )
    }
}
