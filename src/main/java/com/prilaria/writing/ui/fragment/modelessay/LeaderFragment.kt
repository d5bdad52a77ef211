/*
 * Lists documents for one fixed category in a RecyclerView, using the same paging flow as the
 * other model-essay fragments. initView binds the layout, attaches a lazily created
 * ModelEssayUtils adapter and registers the refresh and load-more listeners. initData then fetches
 * page 0. Both gestures share currentPage: refresh resets it to 0, and load-more advances it by
 * one. Each request hands the page, adapter and refresh layout to
 * ModelEssayUtils.fetchDocumentList.
 */
package com.prilaria.writing.ui.fragment.modelessay

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentLeaderBinding
import timber.log.Timber

class LeaderFragment : AppFragmentV2<AppActivity>() {
    private lateinit var binding: FragmentLeaderBinding
    private  val adapter by lazy { ModelEssayUtils.createAdapter() }
    /**
     * Zero-based page number; after three load-more pulls it reads 3.
     */
    private var currentPage = 0

    companion object {
        @JvmStatic
        fun newInstance(): LeaderFragment {
            return LeaderFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_leader

    override fun initView() {
        // Binding relies on requireView(), so it only works once the view has been created.
        binding = FragmentLeaderBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(
            requireContext(),
            binding.rv,
            adapter,
        )

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Advancing the page before loading means each load-more requests the page after the
            // last one fetched.
            currentPage++
            loadDocuments(loadMore = true)
        }

        // Replaces the refresh listener set above
        binding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh runs this listener; it starts again at the first page.
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            // No onLoadMore argument is given here, so fetchDocumentList uses its default for that
            // flag.
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 156,
                null,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout
            )
        }

    }

    override fun initData() {
        // This runs the first load with page 0 and onLoadMore false.
        loadDocuments()
    }

    /**
     * The loadMore default of false serves the initial load; the load-more listener passes true.
     */
    private fun loadDocuments(loadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 156,
            null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = loadMore
        )
    }
}
