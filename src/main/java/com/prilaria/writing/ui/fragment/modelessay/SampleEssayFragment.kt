/*
 * Displays a paged list of documents in a RecyclerView wrapped by a pull-to-refresh layout.
 * initView binds the layout, attaches a lazily built adapter to the list and registers the refresh
 * and load-more listeners, while initData requests the current page. Every request goes through
 * ModelEssayUtils.fetchDocumentList with the shared page counter, the adapter and the refresh
 * layout, so the listeners only adjust the page before delegating.
 */
package com.prilaria.writing.ui.fragment.modelessay

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentSampleEssayBinding

import kotlin.jvm.JvmStatic

import timber.log.Timber

class SampleEssayFragment : AppFragmentV2<AppActivity>() {
    private lateinit var binding: FragmentSampleEssayBinding

    /**
     * Page index sent with every fetch: refresh sets it back to 0 and each load-more raises it
     * first, so a refresh followed by two load-mores requests pages 0, 1, then 2.
     */
    private var currentPage = 0

    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun initView() {
        binding = FragmentSampleEssayBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(),binding.rv,adapter)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage =0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            currentPage++
            loadDocuments(isLoadMore = true)
        }
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                212,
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
     * This reads binding, so initView must have run before it is called; isLoadMore defaults to
     * false for the initial load and for refreshes.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            212,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_sample_essay
    }

    companion object {
        @JvmStatic
        fun newInstance() = SampleEssayFragment()
    }

}
