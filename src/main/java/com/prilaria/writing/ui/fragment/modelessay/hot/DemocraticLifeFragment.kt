/*
 * Lists documents in pages through ModelEssayUtils, with pull-to-refresh and load-more on the same
 * refresh layout. initView must run before any fetch because it assigns binding, whose refresh
 * layout every request receives. initData then loads page 0. A refresh sets currentPage back to 0
 * and a load-more raises it by one, and every fetch sends that value with the shared adapter and
 * the constant 149.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentDemocraticLifeBinding

import timber.log.Timber

class DemocraticLifeFragment : AppFragmentV2<AppActivity>() {
    private lateinit var binding: FragmentDemocraticLifeBinding
    private var currentPage = 0
    /**
     * Created on first use and then kept, so every page is delivered to the same adapter instance.
     */
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(): DemocraticLifeFragment = DemocraticLifeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_democratic_life

    override fun initView() {
        binding = FragmentDemocraticLifeBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        // Đảm bảo bật tính năng load more
        binding.refreshLayout.setEnableLoadMore(true)
        
        // Xử lý sự kiện refresh (kéo xuống)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        // Xử lý sự kiện load more (kéo lên)
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Raised before the request, so three load-mores after the first page ask for pages 1,
            // 2 and 3.
            currentPage++
            loadDocuments(true)
        }
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                149,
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
     * Both the first load and refreshes take isLoadMore false; only the load-more path passes
     * true.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            149,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
}
