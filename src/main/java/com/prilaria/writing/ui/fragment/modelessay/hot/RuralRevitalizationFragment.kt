/*
 * Shows a paged list of documents fetched through ModelEssayUtils with the fixed id 146, inside a
 * refresh layout that offers pull-to-refresh and load-more. initView binds the layout, attaches
 * the adapter to the RecyclerView and registers the listeners, and initData then requests page 0.
 * Refresh resets currentPage to 0 and load-more increments it; both paths hand that page, the
 * adapter and the refresh layout to fetchDocumentList.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentRuralRevitalizationBinding
import timber.log.Timber

class RuralRevitalizationFragment : AppFragmentV2<AppActivity>() {

    companion object {
        @JvmStatic
        fun newInstance(): RuralRevitalizationFragment {
            return RuralRevitalizationFragment()
        }
    }

    private lateinit var binding: FragmentRuralRevitalizationBinding
    /**
     * Zero-based page sent with every fetch; after the first load and two load-mores it is 2.
     */
    private var currentPage = 0
    /**
     * Created lazily once, so the RecyclerView and every fetch share one adapter instance.
     */
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_rural_revitalization

    override fun initView() {
        binding = FragmentRuralRevitalizationBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Advanced before the request so load-more asks for the next page, not the current
            // one.
            currentPage++
            loadDocuments(true)
        }

        // Replaces the refresh listener registered above
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(), 146, null, currentPage, viewLifecycleOwner, adapter, binding.refreshLayout
            )
        }
    }

    override fun initData() {
        loadDocuments()
    }

    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            146,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
}
