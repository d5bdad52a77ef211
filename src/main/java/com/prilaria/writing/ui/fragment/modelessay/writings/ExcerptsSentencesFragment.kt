/*
 * Shows a paged list of documents of one type in a RecyclerView with pull-to-refresh and
 * load-more. initView binds the layout, attaches the adapter and installs the refresh and
 * load-more listeners, and initData then asks for the first page. Every load goes through
 * ModelEssayUtils.fetchDocumentList with the same adapter and refresh layout, so that call fills
 * the list and drives the refresh indicators. currentPage is the one piece of state the listeners
 * and loadDocuments share.
 */
package com.prilaria.writing.ui.fragment.modelessay.writings

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentExcerptsSentencesBinding
import timber.log.Timber

class ExcerptsSentencesFragment : AppFragmentV2<AppActivity>() {


    companion object {
        @JvmStatic
        fun newInstance(): ExcerptsSentencesFragment {
            return ExcerptsSentencesFragment()
        }
    }

    private lateinit var binding: FragmentExcerptsSentencesBinding
    /**
     * Zero-based page index sent with each fetch. Refresh resets it to 0 and each load-more adds
     * one, so after two load-mores page 2 is requested.
     */
    private var currentPage = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_excerpts_sentences
    }


    /**
     * Built once, on first use in setupRecyclerView, and the same instance goes to every fetch so
     * results reach the list on screen.
     */
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun initView() {
        binding = FragmentExcerptsSentencesBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        // Configure RefreshLayout
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh triggered
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()

        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load more triggered
            Timber.d("Load more triggered")
            // Incremented before the call because loadDocuments reads currentPage at call time.
            currentPage++
            loadDocuments(isLoadMore = true)

        }

        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh triggered
            Timber.d("Load more triggered")
            currentPage = 0
            // Unlike loadDocuments, this call passes no isLoadMore argument.
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                219,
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

    /**
     * Reads binding, so initView must have run first. isLoadMore is false for the first load.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            219, // document type
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }

}
