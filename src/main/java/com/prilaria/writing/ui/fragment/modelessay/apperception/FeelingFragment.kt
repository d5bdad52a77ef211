/*
 * Loads documents page by page into a RecyclerView inside a refresh layout that supports
 * pull-to-refresh and load-more. initView binds the view, sets up the list with a lazily created
 * adapter and installs listeners that change currentPage before fetching, while initData asks for
 * the current page. All fetches go to ModelEssayUtils.fetchDocumentList, which receives the page,
 * the view lifecycle owner, the adapter and the refresh layout.
 */
package com.prilaria.writing.ui.fragment.modelessay.apperception

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentFeelingBinding

import kotlin.jvm.JvmStatic

import timber.log.Timber

class FeelingFragment :AppFragmentV2<AppActivity>(){
    private lateinit var binding: FragmentFeelingBinding
    private var currentPage = 0

    /**
     * Created on first use in setupRecyclerView and then reused, so every fetch receives the same
     * adapter instance that the list shows.
     */
    private val adapter by lazy { ModelEssayUtils.createAdapter() }
    override fun initView() {
        binding = FragmentFeelingBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(),binding.rv,adapter)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage =0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // The page is advanced before the fetch, so starting from page 0 the first load-more
            // requests page 1.
            currentPage++
            loadDocuments(isLoadMore = true)
        }
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                161,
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

    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            161,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feeling
    }

    companion object {
        @JvmStatic
        fun newInstance() = FeelingFragment()
    }
}
