/*
 * Shows a pull-to-refresh, paged list of SampleListModel items. initView binds the layout,
 * attaches the adapter to the RecyclerView and wires the refresh and load-more gestures, and
 * initData then requests the first page. Every request goes through
 * ModelEssayUtils.fetchDocumentList with the fixed number 162, the page held in currentPage, the
 * shared adapter and the refresh layout, so that helper decides how results reach the list.
 */
package com.prilaria.writing.ui.fragment.modelessay.apperception

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentLearningBinding
import com.prilaria.writing.model.SampleListModel
import timber.log.Timber

class LearningFragment : AppFragmentV2<AppActivity>() {

    /**
     * Assigned only in initView; loadDocuments reads it, so calling it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLearningBinding
    /**
     * Zero-based page index: refresh resets it to 0 and each load-more adds one before fetching,
     * so two load-more gestures after the first load request page 2.
     */
    private var currentPage = 0

    private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy { ModelEssayUtils.createAdapter() }


    companion object {
        @JvmStatic
        fun newInstance() = LearningFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_learning

    override fun initView() {
        binding = FragmentLearningBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)


        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            // Perform refresh logic
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            Timber.d("Load more triggered")
            // Logic for loading more data
            currentPage++
            loadDocuments(isLoadMore = true)
        }
        binding.refreshLayout.setEnableLoadMore(true) // 开启加载更多

        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            // Perform refresh logic
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                162,
                null, currentPage, viewLifecycleOwner, adapter, binding.refreshLayout
            )
        }

    }

    override fun initData() {
        loadDocuments()
    }


    /**
     * Requests whatever page currentPage holds, so callers set the page first; isLoadMore is true
     * only when called from the load-more listener.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            162,
            null, currentPage, viewLifecycleOwner, adapter, binding.refreshLayout, isLoadMore
        )
    }

}
