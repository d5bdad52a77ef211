/*
 * Shows a paged list of documents from category 140 that can be pulled to refresh, with fetching
 * and rendering handled by ModelEssayUtils. initView binds the layout, attaches the adapter to the
 * RecyclerView and registers refresh and load-more listeners on refreshLayout, and initData then
 * asks for the first page. currentPage is the only state the listeners share: a refresh sets it
 * back to 0, and a load-more raises it by one before fetching.
 */
package com.prilaria.writing.ui.fragment.modelessay.assembly

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentCompilationPlanBinding
import com.prilaria.writing.model.SampleListModel
import timber.log.Timber

class CompilationPlanFragment : AppFragmentV2<AppActivity>() {
    companion object {
        @JvmStatic
        fun newInstance() = CompilationPlanFragment()
    }

    /**
     * Assigned in initView, and loadDocuments reads it, so a load must not run before initView or
     * the lateinit access throws.
     */
    private lateinit var binding: FragmentCompilationPlanBinding

    /**
     * Page index that every fetch sends, starting at 0; for example, after the first load two
     * pull-ups request pages 1 and 2, and a refresh goes back to 0.
     */
    private var currentPage = 0

    // ✅ Use ModelEssayUtils to create the adapter
    private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy {
        // Built on first access, which is the setupRecyclerView call in initView, and the same
        // instance is passed to every fetch.
        ModelEssayUtils.createAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_compilation_plan
    }

    override fun initView() {
        // Binds to the view that already exists, which comes from getLayoutId, rather than
        // inflating a new one.
        binding = FragmentCompilationPlanBinding.bind(requireView())

        // ✅ Use ModelEssayUtils to setup RecyclerView
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Raised before the fetch so that the request asks for the page after the last one
            // loaded.
            currentPage++
            loadDocuments(isLoadMore = true)
        }
        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            // The same request loadDocuments() would make with isLoadMore false, written out
            // inline.
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 140, // Compilation Plans
                categoryName = null,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout,
                onLoadMore = false
            )
        }
    }

    override fun initData() {
        // Requests page 0 as a plain load, not a load-more.
        loadDocuments()
    }

    // ✅ Use ModelEssayUtils to fetch document list
    private fun loadDocuments(isLoadMore: Boolean = false) {
        // Reads currentPage when it is called, so callers set the page first.
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 140, // Compilation Plans
            categoryName = null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = isLoadMore
        )
    }
}
