/*
 * Shows a paged, pull-to-refresh list of documents loaded through ModelEssayUtils into a lazily
 * built adapter. initView binds the layout, attaches the adapter to the RecyclerView and installs
 * the refresh and load-more listeners. initData then requests the first page. The only state is
 * currentPage: a refresh resets it to 0, a load-more increments it, and every fetch reads it along
 * with the adapter and refresh layout.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentControlExaminationBinding

import timber.log.Timber

class ControlExaminationFragment : AppFragmentV2<AppActivity>() {
    private lateinit var binding: FragmentControlExaminationBinding
    /**
     * Zero-based page index sent with each fetch, so the initial load from initData asks for page
     * 0.
     */
    private var currentPage = 0
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(): ControlExaminationFragment = ControlExaminationFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_control_examination

    override fun initView() {
        binding = FragmentControlExaminationBinding.bind(requireView())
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
            // Incremented before fetching, so after page 0 the first load-more requests page 1,
            // the next page 2.
            currentPage++
            loadDocuments(true)
        }
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                144,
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
     * Refresh and initial load use the default false; only the load-more listener passes true,
     * which is forwarded unchanged to fetchDocumentList.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            144,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
}
