/*
 * Shows a paged list of documents in a RecyclerView inside a pull-to-refresh layout, each page
 * fetched through ModelEssayUtils.fetchDocumentList with the fixed argument 138 and a null third
 * argument. initView must run before initData or any listener fires, because it sets the binding
 * that loadDocuments reads. initData then requests page 0. The refresh and load-more listeners
 * share currentPage: refresh sets it back to 0 and load-more raises it by one before each fetch.
 */
package com.prilaria.writing.ui.fragment.modelessay.assembly

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentSummaryCompilationBinding
import timber.log.Timber

/**
 * 范文模块-摘要汇编
 */
class SummaryCompilationFragment : AppFragmentV2<AppActivity>() {

    private lateinit var binding: FragmentSummaryCompilationBinding
    /**
     * Zero-based page index passed to each fetch, changed only by the refresh and load-more
     * listeners.
     */
    private var currentPage = 0
    /**
     * Lazily built on first use, so setupRecyclerView and every fetch work on the same adapter
     * instance.
     */
    private val adapter by lazy {
        ModelEssayUtils.createAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SummaryCompilationFragment {
            return SummaryCompilationFragment()
        }
    }

    override fun initView() {
        // Binds to the view already inflated from getLayoutId, so this must run after the
        // fragment's view exists.
        binding = FragmentSummaryCompilationBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        // 启用加载更多功能（如果还没启用）
        binding.refreshLayout.setEnableLoadMore(true)

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        // 上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Incremented before fetching: after the initial page 0, the first pull-up asks for
            // page 1, the next for page 2.
            currentPage++
            loadDocuments(true)
        }
        // 启用加载更多功能（如果还没启用）
        binding.refreshLayout.setEnableLoadMore(true)

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // This second refresh handler also resets to page 0 but calls fetchDocumentList
            // directly, without the loadMore argument.
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                138,
                null,
                currentPage,
                viewLifecycleOwner,
                adapter,
                binding.refreshLayout
            )
        }
    }

    override fun initData() {
        loadDocuments()
    }

    private fun loadDocuments(loadMore: Boolean = false) {
        // loadMore is true only from the load-more listener; initData and the first refresh
        // handler pass the default false.
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            138,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            loadMore
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_summary_compilation
}
