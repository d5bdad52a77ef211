/*
 * Lists model essays page by page, passing categoryId 197 on every request, with pull-to-refresh
 * and load-more both going through ModelEssayUtils.fetchDocumentList. Refresh resets currentPage
 * to 0 and load-more increments it before fetching, so the page number is the only state the
 * listeners share with loadDocuments. initData loads page 0 through loadDocuments, which reads the
 * lateinit binding, so initView must have bound the view first.
 */
package com.prilaria.writing.ui.fragment.modelessay

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentEducationBinding
import timber.log.Timber

class EducationFragment : AppFragmentV2<AppActivity>() {
    companion object {
        @JvmStatic
        fun newInstance() = EducationFragment()
    }

    private lateinit var binding: FragmentEducationBinding
    private var currentPage = 0 // Page tracking
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_education

    override fun initView() {
        // Binds the view inflated from R.layout.fragment_education; binding is lateinit, so any
        // fetch before this line would throw.
        binding = FragmentEducationBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments(isLoadMore = false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            Timber.d("Load more triggered")
            currentPage++
            loadDocuments(isLoadMore = true)
        }


        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above; starts again at the first page
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            Timber.d("Load more triggered")
            currentPage = 0
            ModelEssayUtils.fetchDocumentList(
                context = requireContext(),
                categoryId = 197,
                page = currentPage,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                refreshLayout = binding.refreshLayout
            )
        }
    }

    override fun initData() {
        loadDocuments(isLoadMore = false)
    }

    private fun loadDocuments(isLoadMore: Boolean = false) {
        // currentPage is read at call time, so callers set it first; for example, the second
        // load-more after the initial load fetches page 2.
        ModelEssayUtils.fetchDocumentList(
            context = requireContext(),
            categoryId = 197,
            page = currentPage,
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            refreshLayout = binding.refreshLayout,
            onLoadMore = isLoadMore
        )
    }
}
