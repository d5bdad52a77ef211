/*
 * Shows a paged list of id-152 documents with pull-to-refresh and load-more. initView binds the
 * layout, connects one adapter to the RecyclerView and registers the gestures, and initData loads
 * the first page. All requests pass through ModelEssayUtils.fetchDocumentList and share
 * currentPage, the adapter and the refresh layout.
 */
package com.prilaria.writing.ui.fragment.modelessay.plan

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentReportWorkBinding
import timber.log.Timber

/**
 * Work 報告模型文頁面 (id = 152)
 */
class ReportWorkFragment : AppFragmentV2<AppActivity>() {
    /**
     * Assigned in initView. loadDocuments reads binding.refreshLayout, so calling it before
     * initView throws on the uninitialized lateinit.
     */
    private lateinit var binding: FragmentReportWorkBinding
    /**
     * Zero-based index used by every fetch: a refresh resets it to 0 and each load-more adds 1, so
     * starting from 0, three load-more gestures request page 3.
     */
    private var currentPage = 0

    // 初始化 adapter
    private val adapter by lazy {
        // Built lazily when initView first reads it and kept for the fragment's life, so every
        // page is delivered to this same adapter.
        ModelEssayUtils.createAdapter()
    }

    override fun getLayoutId() = R.layout.fragment_report_work

    override fun initView() {
        binding = FragmentReportWorkBinding.bind(requireView())

        // 設置列表
        ModelEssayUtils.setupRecyclerView(
            requireContext(),
            binding.rv,
            adapter
        )

        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")

            currentPage = 0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // 觸發加載更多的邏輯
            Timber.d("Load more triggered")

            // Incremented before the request so it asks for the next page; a failed fetch leaves
            // it advanced.
            currentPage += 1

            // 觸發加載更多數據
            loadDocuments(true)
        }

        binding.refreshLayout.setEnableLoadMore(true)

        // 取代上面的刷新監聽：從第一頁重新載入
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            Timber.d("Load more triggered")
            currentPage = 0

            // onLoadMore is not passed here, so fetchDocumentList applies its own default for it,
            // unlike loadDocuments, which always passes the flag.
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                152,
                null,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout
            )

        }
    }

    override fun initData() {
        loadDocuments()
    }

    /**
     * The page number is read from currentPage. isLoadMore is forwarded as onLoadMore so
     * fetchDocumentList can tell an appended page from a first load.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            152,
            null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = isLoadMore
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReportWorkFragment {
            return ReportWorkFragment()
        }
    }
}
