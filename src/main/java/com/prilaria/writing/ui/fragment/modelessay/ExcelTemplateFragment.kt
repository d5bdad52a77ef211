/*
 * Shows a paged list of documents for one fixed category in a RecyclerView. The list is backed by
 * a lazily created adapter from ModelEssayUtils. initView binds the layout and wires the
 * pull-to-refresh and load-more gestures, then initData loads the first page. currentPage is the
 * state the handlers share: refresh sets it back to 0, and load-more increments it. Each fetch
 * passes the page, the adapter and the refresh layout to ModelEssayUtils.fetchDocumentList.
 */
package com.prilaria.writing.ui.fragment.modelessay

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentExcelTemplateBinding
import timber.log.Timber

class ExcelTemplateFragment : AppFragmentV2<AppActivity>() {
    private lateinit var binding: FragmentExcelTemplateBinding
    private  val adapter by lazy { ModelEssayUtils.createAdapter() }
    /**
     * Zero-based page index sent with every fetch; for example, two load-more pulls after the
     * first load request page 2.
     */
    private var currentPage = 0

    companion object {
        @JvmStatic
        fun newInstance(): ExcelTemplateFragment {
            return ExcelTemplateFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_excel_template

    override fun initView() {
        // requireView() is used here, so initView must run only after the fragment's view exists.
        binding = FragmentExcelTemplateBinding.bind(requireView())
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
            // The page is incremented before the request, so the first load-more after the initial
            // load asks for page 1.
            currentPage++
            loadDocuments(loadMore = true)
        }

        // Replaces the refresh listener set above
        binding.refreshLayout.setEnableLoadMore(true)
        // This listener is the one that runs on pull-to-refresh; it starts again at the first page.
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            // Unlike loadDocuments, this call omits onLoadMore, so fetchDocumentList falls back to
            // that parameter's default.
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 265,
                null,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout
            )
        }

    }

    override fun initData() {
        // The initial fetch uses currentPage 0 and loadMore false.
        loadDocuments()
    }

    /**
     * loadMore is forwarded as onLoadMore; only the load-more listener passes true.
     */
    private fun loadDocuments(loadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 265,
            null,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = loadMore
        )
    }

}
