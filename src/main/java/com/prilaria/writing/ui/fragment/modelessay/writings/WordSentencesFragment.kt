/*
 * Lists sample documents page by page, fetched through ModelEssayUtils.fetchDocumentList with the
 * fixed value 202. initView must run first: it binds the layout, wires the adapter into the
 * RecyclerView, and sets a refresh listener that restarts at page 0 and a load-more listener that
 * moves to the next page. initData then requests the current page, which is 0 at first.
 */
package com.prilaria.writing.ui.fragment.modelessay.writings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentWordSentencesBinding
import com.prilaria.writing.model.SampleListModel
import kotlin.jvm.JvmStatic
import timber.log.Timber

class WordSentencesFragment : AppFragmentV2<AppActivity>() {
  private lateinit var binding: FragmentWordSentencesBinding

  // Function to create adapter
  private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy {
    // Built on first use in setupRecyclerView. Every fetch gets this same instance, so loaded
    // items reach the list on screen.
    ModelEssayUtils.createAdapter()
  }

  // Variables
  private var currentPage = 0

  companion object {
    @JvmStatic
    fun newInstance(): WordSentencesFragment {
      return WordSentencesFragment()
    }
  }

  // Lifecycle
  override fun initView() {
    // Throws if the fragment's view is null. Binding stays uninitialized until this line runs.
    binding = FragmentWordSentencesBinding.bind(view!!)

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
      currentPage++
      loadDocuments(true)
    }

    binding.refreshLayout.setEnableLoadMore(true)
    // Replaces the refresh listener above: starts again at the first page
    binding.refreshLayout.setOnRefreshListener {
      Timber.d("Load more triggered")
      currentPage = 0

      ModelEssayUtils.fetchDocumentList(
        requireContext(),
        202,
        null,
        currentPage,
        viewLifecycleOwner,
        adapter,
        binding.refreshLayout
      )
    }

  }

  override fun initData() {
    // Reads binding.refreshLayout, so this fails if initView has not yet assigned binding.
    loadDocuments()
  }

  // Data loading
  private fun loadDocuments(isLoadMore: Boolean = false) {
    // Passes isLoadMore through to the fetch. The replacing refresh listener skips this helper and
    // calls fetchDocumentList itself.
    ModelEssayUtils.fetchDocumentList(
      requireContext(),
      202,
      null,
      currentPage,
      viewLifecycleOwner,
      adapter,
      binding.refreshLayout,
      isLoadMore
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_word_sentences
  }
}
