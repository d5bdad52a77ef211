/*
 * Shows the signed-in user's uploaded chat documents in a pull-to-refresh list and lets the user
 * open, delete or delete all of them. initData loads the list through DocChatHttpHelper.fileList
 * and starts a repeating timer. The timer fetches the list again only while some row still has
 * status 0 or 1 (waiting or in progress). Each row's status decides both how it is drawn and
 * whether tapping it opens the document. Login and refresh events reload the list, and the
 * fragment stays registered with EventBus from onCreate until onDestroy, where the timer is also
 * cancelled.
 */
package com.prilaria.writing.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.RxTimer
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentChatDocFileListBinding
import com.prilaria.writing.event.RefreshDocFileListEvent
import com.prilaria.writing.event.SetChatDocFileEvent
import com.prilaria.writing.event.SetChatDocPageEvent
import com.prilaria.writing.helper.DocChatHistoryHelper
import com.prilaria.writing.helper.DocChatHttpHelper
import com.prilaria.writing.helper.FileFormatHelper
import com.prilaria.writing.model.ChatDocFirstQuestionEvent
import com.prilaria.writing.model.ChatDocUpdateFileModel
import com.prilaria.writing.user.activity.LoginActivity
import com.prilaria.writing.user.event.LoginEvent
import com.prilaria.writing.user.helper.UserHelper
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ChatDocFileListFragment : AppFragmentV2<AppActivity>(){

    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * second layout.
     */
    private val binding by viewBinding<FragmentChatDocFileListBinding>(CreateMethod.BIND)

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_doc_file_list
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatDocFileListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so events reach this fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the polling callbacks from touching the adapter and binding after
        // the fragment is gone.
        timer.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        val headerView = LayoutInflater.from(activity).inflate(R.layout.layout_chat_doc_file_list_header, null)
        adapter.addHeaderView(headerView)
        // Without this registration, setOnItemChildClickListener would never fire for the delete
        // button.
        adapter.addChildClickViewIds(R.id.delete)
        // Only a row whose status is not 0, 1 or 3 (in practice 2, ready) and that has a non-empty
        // fileId opens. The others just toast "waiting for vectorization", "vectorizing" or
        // "vectorization failed".
        adapter.setOnItemClickListener { _adapter, view, position ->
            adapter.data[position].apply {
                if (status == 0) {
                    toast("等待向量化数据")
                } else if (status == 1) {
                    toast("正在向量化数据")
                } else if (status == 3) {
                    toast("向量化失败")
                } else {
                    if (fileId.isNullOrEmpty()) {
                        toast("文件id为空")
                        return@setOnItemClickListener
                    }
                    // The three events go out in this order: switch to page 1, set the selected
                    // file, then request the first question for that file.
                    EventBus.getDefault().post(SetChatDocPageEvent(1))
                    EventBus.getDefault().post(SetChatDocFileEvent(this))
                    EventBus.getDefault().post(ChatDocFirstQuestionEvent(this))
                }
            }
        }
        // Tapping the delete button asks for confirmation before the server delete.
        adapter.setOnItemChildClickListener { _adapter, view, position ->
            if (view.id == R.id.delete) {
                XPopup.Builder(context)
                    .asConfirm("温馨提示","是否确定当前选择文件",object : OnConfirmListener{
                        // The row is read when the dialog is built, so onConfirm deletes this
                        // model even if the list changes while the dialog is open.
                        val model = adapter.data[position]
                        override fun onConfirm() {
                            // On server success, the local chat history stored under the model id
                            // is removed, then the row. The empty view appears once the last row
                            // is gone. On failure, a toast shows the error message.
                            DocChatHttpHelper.fileDelete(this@ChatDocFileListFragment, model.fileId) { result ->
                                result.success {
                                    DocChatHistoryHelper.deleteChatList(model.id.toString())
                                    adapter.remove(model)
                                    if (adapter.data.size == 0) {
                                        adapter.setEmptyView(getEmptyView())
                                    }
                                }.error {
                                    toast("删除失败：${it.message}")
                                }
                            }
                        }
                    })
                    .show()
            }
        }
        // Long press offers "delete" or "delete all" in a bottom list. Returning true consumes the
        // press so no normal click follows.
        adapter.setOnItemLongClickListener { _adapter, view, position ->
            val model = adapter.data[position]
            XPopup.Builder(context)
                .asBottomList("请选择操作",arrayOf("删除","删除全部"),object : OnSelectListener {
                    // This position is the index of the choice, not the row. The choice is matched
                    // by its text instead.
                    override fun onSelect(position: Int, text: String?) {
                        if (text == "删除") {
                            DocChatHttpHelper.fileDelete(this@ChatDocFileListFragment, model.fileId) { result ->
                                result.success {
                                    DocChatHistoryHelper.deleteChatList(model.id.toString())
                                    adapter.remove(model)
                                    if (adapter.data.size == 0) {
                                        adapter.setEmptyView(getEmptyView())
                                    }
                                }.error {
                                    toast("删除失败：${it.message}")
                                }
                            }
                        } else if (text == "删除全部") {
                            // One request is sent per row, and each one succeeds or fails on its
                            // own. Failed rows stay in the list with no message, and the empty
                            // view appears only when the last successful delete empties the list.
                            adapter.data.forEach { model ->
                                DocChatHttpHelper.fileDelete(this@ChatDocFileListFragment, model.fileId) { result ->
                                    result.success {
                                        DocChatHistoryHelper.deleteChatList(model.id.toString())
                                        adapter.remove(model)
                                        if (adapter.data.size == 0) {
                                            adapter.setEmptyView(getEmptyView())
                                        }
                                    }.error {
                                    }
                                }
                            }
                        }
                    }
                })
                .show()
            true
        }
        // Night mode check
        if (context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } == true) {
            // In night mode the refresh header takes the theme background colour so it blends with
            // the page.
            binding.headerView.setPrimaryColor(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.main_bg_color))
        }

        // The list is loaded all at once, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { fileList() }
    }

    override fun initData() {
        fileList()
        timer()
    }

    fun fileList() {
        // Clears the rows first; a successful response below replaces them with setList rather
        // than appending, so rows are not duplicated.
        adapter.setList(null)
        // When signed out, any running refresh spinner is stopped and a "not logged in" error view
        // is shown. Tapping that view sends the user to login instead of reloading.
        if (!UserHelper.isLogin()) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
            adapter.setEmptyView(getErrorView("未登录"))
            return
        }
        // The loading view fills the empty list while the request is running.
        adapter.setEmptyView(getLoadingView())
        DocChatHttpHelper.fileList(this) { result ->
            result.success { list ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
                adapter.setList(list)
                if (adapter.data.size == 0) {
                    adapter.setEmptyView(getEmptyView())
                    // The list height follows the result. With no rows it collapses to 0. With one
                    // or more rows it is a fixed 200dp converted to pixels.
                    binding.rv.layoutParams.height = 0
                } else {
                    binding.rv.layoutParams.height = ConvertUtils.dp2px(200f)
                }
            }.error {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
                // The error view shows only when no rows are shown. Since the list is cleared at
                // the start, that is the usual case.
                if (adapter.data.size == 0) {
                    adapter.setEmptyView(getErrorView("${it.message}"))
                }
            }
        }
    }

    /**
     * Builds the placeholder shown while the list loads.
     */
    private fun getLoadingView(): View {
        // This block only logs whether the fragment is attached. requireActivity throws when it is
        // not, and that exception is caught here.
        try {
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            Timber.d("context != null")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("context == null")
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_common_loading, binding.rv, false)
        if (context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } == true) {
            view.setBackgroundColor(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.main_bg_color))
        }
        val text = view.findViewById<TextView>(R.id.text)
        return view
    }

    /**
     * Builds the placeholder shown when the list has no rows.
     */
    internal fun getEmptyView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_common_empty, binding.rv, false)
        if (context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } == true) {
            view.setBackgroundColor(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.main_bg_color))
        }
        val text = view.findViewById<TextView>(R.id.text)
        // The empty click listener consumes taps so they do not fall through to the views behind
        // it.
        view.setOnClickListener { }
        return view
    }

    /**
     * Builds the error placeholder. Both the retry button and the whole view retry the load. When
     * signed out, they show "please log in first" and open LoginActivity instead.
     */
    private fun getErrorView(error: String = "加载失败，点击重试"): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_chat_doc_file_list_error, binding.rv, false)
        if (context?.let { (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } == true) {
            view.setBackgroundColor(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.main_bg_color))
        }
        // The default text ("load failed, tap to retry") is replaced only by a non-empty message.
        if (!TextUtils.isEmpty(error))
            view.findViewById<TextView>(R.id.text)!!.text = error
        view.findViewById<View>(R.id.retry)!!.setOnClickListener {
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return@setOnClickListener
            }
            fileList()
        }
        view.setOnClickListener {
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return@setOnClickListener
            }
            fileList()
        }
        return view
    }

    /**
     * Adapter
     */
    inner class Adapter : BaseQuickAdapter<ChatDocUpdateFileModel, BaseViewHolder>(R.layout.item_chat_doc_file_list) {

        /**
         * Binds one row. The icon comes from the file extension of the name through
         * FileFormatHelper. The status picks which layout is visible: status 2 shows stateLayout,
         * while 0, 1 and 3 show chunkLayout with a message. Any exception is printed and
         * swallowed, so a bad row does not crash binding.
         */
        override fun convert(holder: BaseViewHolder, item: ChatDocUpdateFileModel) {
            try {
                val position = holder.adapterPosition
                Glide.with(context)
                    .load(FileFormatHelper.getDrawableId(FileUtils.getFileExtension(item.name)))
                    .into(holder.getView<ImageView>(R.id.icon))
                holder.setText(R.id.name, item.name)
                when (item.status) {
                    0 -> {
                        holder.setGone(R.id.stateLayout, true)
                        holder.setGone(R.id.chunkLayout, false)
                        holder.setText(R.id.chunkText, "等待向量化数据")
                    }
                    1 -> {
                        holder.setGone(R.id.stateLayout, true)
                        holder.setGone(R.id.chunkLayout, false)
                        // Integer percentage of finished chunks. For example, 3 of 8 chunks gives
                        // 300 / 8 = 37%. A null or zero chunkNum skips the division and shows 0%.
                        // A null completeChunkNum throws here, and the catch below handles it.
                        var percent = 0
                        if ((item.chunkNum ?: 0) != 0) {
                            percent = item.completeChunkNum!! * 100 / item.chunkNum!!
                        }
                        holder.setText(R.id.chunkText, "正在向量化数据：${percent}%")
                    }
                    2 -> {
                        holder.setGone(R.id.stateLayout, false)
                        holder.setGone(R.id.chunkLayout, true)
                    }
                    3 -> {
                        holder.setGone(R.id.stateLayout, true)
                        holder.setGone(R.id.chunkLayout, false)
                        holder.setText(R.id.chunkText, "向量化失败")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Created lazily on first use in initView. It is an inner class so it can reach the fragment's
     * context and members.
     */
    val adapter by lazy { Adapter() }
    val timer by lazy { RxTimer() }

    /**
     * After signing in, the list reloads, replacing the "not logged in" placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        fileList()
    }

    /**
     * Lets other screens force a reload, for example after a new file is uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDocFileListEvent(event: RefreshDocFileListEvent) {
        fileList()
    }

    /**
     * timer
     */
    fun timer() {
        // Every tick asks isQuery and skips the request when nothing is pending. A successful poll
        // replaces the rows wholesale. It does not touch refresh spinners or placeholder views,
        // and errors are only printed.
        timer.interval(1000, 3000) { number ->
            if (isQuery()) {
                DocChatHttpHelper.fileList(this) { result ->
                    result.success { list ->
                        adapter.setList(list)
                    }.error {
                        it.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 是否查询
     */
    private fun isQuery(): Boolean {
        // Returns false for an empty list. It returns true as soon as any row is waiting (0) or in
        // progress (1). So polling stops once every row is ready or failed, and starts again when
        // a later load brings in pending rows, because the timer keeps ticking.
        if (adapter.data.size == 0) {
            return false
        }
        for (model in adapter.data) {
            if (model.status == 0 || model.status == 1) {
                return true
            }
        }
        return false
    }
}
