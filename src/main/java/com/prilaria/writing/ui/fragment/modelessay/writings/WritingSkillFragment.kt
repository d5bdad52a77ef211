/*
 * Shows a paged document list for the fixed id 203, set up the same way as the knowledge list.
 * initView binds the layout, attaches the lazy adapter and wires refresh and load-more. initData
 * then fetches page 0 through loadDocuments. Each fetch goes to ModelEssayUtils.fetchDocumentList
 * with the current page, the adapter and the refresh layout. currentPage is the only state the
 * listeners share.
 */
package com.prilaria.writing.ui.fragment.modelessay.writings

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentWritingSkillBinding
import timber.log.Timber

class WritingSkillFragment : AppFragmentV2<AppActivity>() {
    /**
     * Assigned in initView; loadDocuments reads it, so a call before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWritingSkillBinding
    /**
     * Reset to 0 on refresh and raised by one per load-more, so three load-more gestures request
     * pages 1, 2 and 3.
     */
    private var currentPage = 0
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(
        ): WritingSkillFragment {
            return WritingSkillFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_writing_skill

    override fun initView() {
        binding = FragmentWritingSkillBinding.bind(requireView())

        // 设置 RecyclerView 和 Adapter
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")  // 打印日志
            currentPage = 0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")  // 打印日志
            currentPage++
            loadDocuments(true)
        }

        // 设置刷新和加载更多
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")  // 打印日志
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                203,
                null,
                currentPage,
                viewLifecycleOwner,
                adapter,
                binding.refreshLayout
            )
        }
    }

    override fun initData() {
        // 直接调用通用逻辑来加载文档
        loadDocuments()
    }

    // 封装的加载文档方法
    private fun loadDocuments(isLoadMore: Boolean = false) {
        // isLoadMore defaults to false, so only the load-more path passes true.
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            203,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }
}
