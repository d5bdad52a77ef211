/*
 * Lists documents fetched by ModelEssayUtils with the fixed id 145 in a refresh layout that
 * supports both pulling to refresh and loading more. After initView binds the layout, sets up the
 * RecyclerView with the adapter and wires the listeners, initData asks for page 0. Every request
 * passes currentPage, the view lifecycle owner, the adapter and the refresh layout to
 * fetchDocumentList.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentSumupBinding
import timber.log.Timber

class SumupFragment : AppFragmentV2<AppActivity>() {

    companion object {
        @JvmStatic
        fun newInstance(): SumupFragment {
            return SumupFragment()
        }
    }

    private lateinit var binding: FragmentSumupBinding
    /**
     * Zero-based page index; refresh sets it to 0 and each load-more adds one before fetching.
     */
    private var currentPage = 0
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_sumup

    override fun initView() {
        binding = FragmentSumupBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            currentPage++
            loadDocuments(true)
        }

        // Replaces the refresh listener registered above
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            // Reset before the call so this refresh requests the first page; unlike loadDocuments,
            // the call passes no isLoadMore flag.
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(), 145, null, currentPage, viewLifecycleOwner, adapter, binding.refreshLayout
            )
        }
    }

    override fun initData() {
        loadDocuments()
    }

    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            145,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
}
