/*
 * Shows pages of sample documents in a list with pull-to-refresh and load-more. initView binds the
 * view, attaches the lazily built adapter to the RecyclerView and installs the gesture listeners,
 * then initData loads the first page. Every request goes through ModelEssayUtils.fetchDocumentList
 * with the fixed value 200, the current page, the view lifecycle owner, the adapter and the
 * refresh layout.
 */
package com.prilaria.writing.ui.fragment.modelessay.writings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentPromotionBinding
import com.prilaria.writing.model.SampleListModel
import kotlin.jvm.JvmStatic
import timber.log.Timber

class PromotionFragment : AppFragmentV2<AppActivity>() {
  /**
   * Set in initView and read by loadDocuments, so initView must run before initData or any fetch.
   */
  private lateinit var binding: FragmentPromotionBinding

  // Function to create adapter
  private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy {
    ModelEssayUtils.createAdapter()
  }

  // Variables
  private var currentPage = 0

  companion object {
    @JvmStatic
    fun newInstance(): PromotionFragment {
      return PromotionFragment()
    }
  }

  // Lifecycle
  override fun initView() {
    // view!! throws if the fragment has no view yet.
    binding = FragmentPromotionBinding.bind(view!!)

    ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

    binding.refreshLayout.setEnableLoadMore(true)

    // Set up refresh and load more listeners
    binding.refreshLayout.setOnRefreshListener {
      Timber.d("Load more triggered")
      currentPage = 0
      loadDocuments()
    }
    binding.refreshLayout.setOnLoadMoreListener {
      Timber.d("Load more triggered")
      // Advances before fetching: starting from 0, the first load-more asks for page 1 and the
      // next for page 2.
      currentPage++
      loadDocuments(true)
    }

    binding.refreshLayout.setEnableLoadMore(true)
    // Replaces the refresh listener above: starts again at the first page
    binding.refreshLayout.setOnRefreshListener {
      Timber.d("Load more triggered")
      currentPage = 0

      // This call leaves out isLoadMore, so it gets fetchDocumentList's own default for it.
      ModelEssayUtils.fetchDocumentList(
        requireContext(),
        200,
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

  // Data loading
  private fun loadDocuments(isLoadMore: Boolean = false) {
    ModelEssayUtils.fetchDocumentList(
      requireContext(),
      200,
      null,
      currentPage,
      viewLifecycleOwner,
      adapter,
      binding.refreshLayout,
      isLoadMore
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_promotion
  }
}
