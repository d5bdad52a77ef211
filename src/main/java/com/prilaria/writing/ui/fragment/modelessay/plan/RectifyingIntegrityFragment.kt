/*
 * Shows the category 154 document list with pull-to-refresh and paging in a RecyclerView. initView
 * binds the layout, connects the adapter and sets both listeners, and initData then requests the
 * first page. Each request passes the same adapter and refresh layout to
 * ModelEssayUtils.fetchDocumentList. currentPage is the state that links the paths: a refresh sets
 * it to 0 and a load-more adds one before fetching.
 */
package com.prilaria.writing.ui.fragment.modelessay.plan

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentRectifyingIntegrityBinding
import timber.log.Timber

class RectifyingIntegrityFragment : AppFragmentV2<AppActivity>() {

  /**
   * Built lazily and kept for the fragment's life, so each fetch updates the list that
   * setupRecyclerView attached.
   */
  private val adapter by lazy { ModelEssayUtils.createAdapter() }
  private lateinit var binding: FragmentRectifyingIntegrityBinding
  private var currentPage = 0 // Track the current page for pagination


  companion object {
    @JvmStatic
    fun newInstance(): RectifyingIntegrityFragment {
      val fragment = RectifyingIntegrityFragment()
      return fragment
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_rectifying_integrity
  }

  override fun initView() {
    // This must run before loadDocuments, which reads the lateinit binding and would throw
    // UninitializedPropertyAccessException.
    binding = FragmentRectifyingIntegrityBinding.bind(requireView())

    ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)


    binding.refreshLayout.setEnableLoadMore(true)

    // Set listener for when refresh is triggered (pull-to-refresh)
    binding.refreshLayout.setOnRefreshListener {
      Timber.d("Load more triggered")
      currentPage = 0
      loadDocuments()
    }

    // Set up load more (scroll to bottom) listener

    binding.refreshLayout.setOnLoadMoreListener {
      Timber.d("Load more triggered")
      // Example: starting from 0, three load-mores request page 3; a refresh then returns to page
      // 0.
      currentPage += 1 // Increment the page on load more
      loadDocuments(isLoadMore = true) // Load the next page
    }

    binding.refreshLayout.setEnableLoadMore(true)

    // Replaces the refresh listener set above (pull-to-refresh)
    binding.refreshLayout.setOnRefreshListener {
      Timber.d("Load more triggered")
      currentPage = 0
      ModelEssayUtils.fetchDocumentList(
          requireContext(),
          categoryId = 154,
          categoryName = null,
          currentPage,
          lifecycleOwner = viewLifecycleOwner,
          adapter,
          binding.refreshLayout)
    }

  }

  override fun initData() {
    loadDocuments()
  }

  /**
   * The page comes from currentPage at call time; isLoadMore stays false except when the load-more
   * listener calls.
   */
  private fun loadDocuments(isLoadMore: Boolean = false) {
    ModelEssayUtils.fetchDocumentList(
        requireContext(),
        categoryId = 154,
        categoryName = null,
        currentPage,
        lifecycleOwner = viewLifecycleOwner,
        adapter,
        binding.refreshLayout,
        isLoadMore)
  }
}
