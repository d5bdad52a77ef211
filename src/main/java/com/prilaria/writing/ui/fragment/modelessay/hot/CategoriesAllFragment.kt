/*
 * Lists the latest documents page by page in a RecyclerView under a pull-to-refresh layout,
 * fetched through ModelEssayUtils.fetchDocumentList with the fixed argument 143 and a null third
 * argument. initView binds the layout and wires the listeners, so it must come before initData,
 * which loads page 0. Both listeners share currentPage. A refresh puts it back to 0, and a
 * load-more adds one before fetching, so the pages run 0, 1, 2 in order.
 */
package com.prilaria.writing.ui.fragment.modelessay.hot

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentCategoriesAllBinding
import timber.log.Timber

/**
 * 最新更新
 */
class CategoriesAllFragment : AppFragmentV2<AppActivity>() {

    private lateinit var binding: FragmentCategoriesAllBinding
    /**
     * Page index for the next fetch, starting at 0; only the listeners below change it.
     */
    private var currentPage = 0
    /**
     * Created once on first access and shared by the RecyclerView setup and every fetch.
     */
    private val adapter by lazy {
        ModelEssayUtils.createAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CategoriesAllFragment {
            return CategoriesAllFragment()
        }
    }

    override fun initView() {
        // Uses the view inflated from getLayoutId; calling this before the view exists would throw
        // from requireView.
        binding = FragmentCategoriesAllBinding.bind(requireView())

        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        // 启用加载更多功能（如果还没启用）
        binding.refreshLayout.setEnableLoadMore(true)

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()
        }

        // 上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            // Raised before the fetch, so from page 0 one pull-up requests page 1.
            currentPage++
            loadDocuments(true)
        }
        // 启用加载更多功能（如果还没启用）
        binding.refreshLayout.setEnableLoadMore(true)

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Later refresh handler: same page reset, but it calls fetchDocumentList itself and
            // leaves out loadMore.
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                143,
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

    private fun loadDocuments(loadMore: Boolean = false) {
        // Sends the shared currentPage; loadMore is true only when the load-more listener calls
        // this.
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            143,
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            loadMore
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_categories_all
}
