/*
 * Lists documents of a single type page by page, with pull-to-refresh and load-more on a shared
 * refresh layout. initView binds the views, wires the adapter into the RecyclerView and registers
 * the listeners, and initData requests the first page. Each listener adjusts currentPage and then
 * calls ModelEssayUtils.fetchDocumentList with this fragment's adapter and refresh layout. That
 * call fills the list and finishes the refresh or load-more state.
 */
package com.prilaria.writing.ui.fragment.modelessay.writings

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentMaterialOutlineBinding
import timber.log.Timber

class MaterialOutlineFragment : AppFragmentV2<AppActivity>() {


    companion object {
        @JvmStatic
        fun newInstance(): MaterialOutlineFragment {
            return MaterialOutlineFragment()
        }
    }

    private lateinit var binding: FragmentMaterialOutlineBinding
    /**
     * Page index for the next fetch, starting at 0. Load-more steps it up by one and refresh puts
     * it back to 0, so a refresh after page 3 asks for page 0 again.
     */
    private var currentPage = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_material_outline
    }


    /**
     * Lazily created on first access in setupRecyclerView. Sharing this instance with every fetch
     * is what lets fetched pages appear in the RecyclerView.
     */
    private val adapter by lazy { ModelEssayUtils.createAdapter() }

    override fun initView() {
        binding = FragmentMaterialOutlineBinding.bind(requireView())
        ModelEssayUtils.setupRecyclerView(requireContext(), binding.rv, adapter)

        // Configure RefreshLayout
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh triggered
            Timber.d("Load more triggered")
            currentPage = 0
            loadDocuments()

        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load more triggered
            Timber.d("Load more triggered")
            // Must come before loadDocuments, which sends the current value of currentPage.
            currentPage++
            loadDocuments(isLoadMore = true)

        }

        binding.refreshLayout.setEnableLoadMore(true)
        // Replaces the refresh listener set above
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh triggered
            Timber.d("Load more triggered")
            currentPage = 0
            // The isLoadMore argument is left out here, while loadDocuments passes it.
            ModelEssayUtils.fetchDocumentList(
                requireContext(),
                201,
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
     * Depends on binding, which initView assigns. Called with no argument, isLoadMore is false for
     * both the first load and refreshes.
     */
    private fun loadDocuments(isLoadMore: Boolean = false) {
        ModelEssayUtils.fetchDocumentList(
            requireContext(),
            201, // document type
            null,
            currentPage,
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }

}
