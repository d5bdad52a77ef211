/*
 * Runs a paged keyword search over sample essays. Typing only edits the field; a search starts
 * from the search icon or the keyboard's search action. A new search stores the keyword, resets
 * the page to 0 and empties the list before asking ModelEssayUtils.fetchSearchList for 20 items.
 * Pull-to-refresh reuses the stored keyword from page 0, and load-more reuses it with the next
 * page. Clearing the field drops the keyword and the results. The lazily created adapter is shared
 * by the list setup, the text watcher and every fetch.
 */
package com.prilaria.writing.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentSearchBinding
import com.prilaria.writing.model.SampleListModel
import com.prilaria.writing.other.ContextExtend
import com.gyf.immersionbar.ImmersionBar

class SearchActivity : AppActivity() {
    private val binding: FragmentSearchBinding by viewBinding(CreateMethod.BIND)
    /**
     * The text of the last search, which refresh and load-more use; null once the field is
     * cleared.
     */
    private var currentKeyword: String? = null
    /**
     * Page index sent with each request, starting at 0. Load-more increments it; a new search or a
     * refresh sets it back to 0.
     */
    private var currentPage = 0
    // 使用ModelEssayUtils提供的统一adapter创建方法
    private val adapter: BaseQuickAdapter<SampleListModel, BaseViewHolder> by lazy { ModelEssayUtils.createAdapter() }

    override fun getLayoutId() = R.layout.fragment_search

    override fun initView() {
        setupImmersionBar()
        setupListeners()
        setupRecyclerView()
        setupRefreshLayout()

       // The empty layout stands in for the list whenever the adapter holds no items, such as
       // before the first search or after the field is cleared.
       adapter.setEmptyView(R.layout.layout_common_empty)
        // 设置搜索按钮点击事件
        binding.searchicon.setOnClickListener {
            searchDocuments(binding.search.text.toString())
        }

        // 设置搜索框回车事件
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchDocuments(binding.search.text.toString())
                // Returning true consumes the search action. Any other action returns false so the
                // default editor handling still runs.
                true
            } else {
                false
            }
        }
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
    }

    private fun setupListeners() {
        binding.home.setOnClickListener {
            finish()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field empties the results without sending a request. Other edits
                // wait for a search, so refresh and load-more keep the searched text.
                if(s.isNullOrBlank()){
                    currentKeyword = null
                    adapter.setList(emptyList())
                    adapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupRecyclerView() {
        // 使用ModelEssayUtils提供的统一方法设置RecyclerView
        ModelEssayUtils.setupRecyclerView(this, binding.rv, adapter)
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener {
                currentPage = 0
                // Refresh goes through the new-search branch with isLoadMore false, which empties
                // the list again. After the field is cleared the keyword is null, so this only
                // shows the empty-input toast and fetches nothing.
                searchDocuments(currentKeyword, false)
            }
            setOnLoadMoreListener {
                // The page advances before the keyword check, so load-more without a stored
                // keyword still raises currentPage even though nothing is fetched. The next new
                // search resets it to 0.
                currentPage++
                searchDocuments(currentKeyword, true)
            }
        }
    }

    private fun searchDocuments(keyword: String?, isLoadMore: Boolean = false) {
        if (keyword.isNullOrBlank()) {
            toast("搜索内容不能为空")
            return
        }

        // Only a new search replaces the stored keyword and clears the list. Load-more keeps the
        // current items and passes its flag through to fetchSearchList.
        if (!isLoadMore) {
            currentKeyword = keyword
            currentPage = 0
            // 初始搜索时清空列表
            adapter.setList(emptyList())
            adapter.notifyDataSetChanged()
        }

        // 隐藏键盘
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden for every request, load-more included; the flag 0 requests no
        // special hide options.
        imm.hideSoftInputFromWindow(binding.search.windowToken, 0)

        // 使用ModelEssayUtils提供的统一方法获取搜索结果
        ModelEssayUtils.fetchSearchList(
            this,
            keyword,
            currentPage,
            20,
            this,
            adapter,
            binding.refreshLayout,
            isLoadMore
        )
    }

    override fun initData() {

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            // A context that is not an Activity, such as the application context, has no task to
            // join. Without FLAG_ACTIVITY_NEW_TASK, startActivity would throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
