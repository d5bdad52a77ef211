/*
 * Shows a paged list of documents from category 137 that can be pulled to refresh, with loading
 * and display delegated to ModelEssayUtils. initView binds the layout, wires the adapter into the
 * RecyclerView and registers refresh and load-more listeners; initData then fetches the first
 * page. Both listeners share only currentPage: a refresh resets it to 0, and a load-more raises it
 * by one before fetching, so successive pull-ups walk through pages 1, 2 and so on.
 */
package com.prilaria.writing.ui.fragment.modelessay.assembly

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentCompilationSpeechesBinding
import com.prilaria.writing.model.SampleListModel
import timber.log.Timber

class CompilationSpeechesFragment : AppFragmentV2<AppActivity>() {
    companion object {
        @JvmStatic
        fun newInstance() = CompilationSpeechesFragment()
    }

    /**
     * Set in initView and used by every fetch, so fetching before initView would throw on the
     * lateinit access.
     */
    private lateinit var binding: FragmentCompilationSpeechesBinding

    /**
     * Page number for the next fetch; it starts at 0 and only the listeners change it.
     */
    private var currentPage = 0

    // ✅ Use ModelEssayUtils to create the adapter
    private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy {
        // Created lazily on its first use in initView; afterwards the list view and every fetch
        // share this one instance.
        ModelEssayUtils.createAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_compilation_speeches
    }

    override fun initView() {
        // Binds to the existing root view, which is inflated from getLayoutId.
        binding = FragmentCompilationSpeechesBinding.bind(requireView())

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
            // Raised first, so the fetch targets the page that follows the ones already shown.
            currentPage++
            loadDocuments(isLoadMore = true)
        }
        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            // Makes the same call loadDocuments() would make, with onLoadMore false.
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 137, // Compilation Speeches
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
        // The first request goes out with currentPage at 0 and as a plain load.
        loadDocuments()
    }

    /**
     * Takes the page from currentPage at call time; isLoadMore is false unless the load-more
     * listener passes true.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 137, // Compilation Speeches
            categoryName = null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = isLoadMore
        )
    }
}
