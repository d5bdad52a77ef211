/*
 * Shows the writing history stored in DocumentWritingHistoryDb as a refreshable list, and lets the
 * user reopen, preview or delete each entry. loadData reads the whole history through an RxJava
 * Observable and replaces the adapter's list. It runs from initData, from every onResume and from
 * pull to refresh. Tapping an entry's content area opens a bottom menu: one choice previews the
 * stored result, the other routes by exact title to a writing screen and then posts the record
 * over EventBus. Tapping the right area deletes the record from the database first, and only then
 * removes it from the list.
 */
package com.prilaria.writing.ui.fragment.homepage

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.RxPlugin
import com.prilaria.utils.ThemeUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentHistoryBinding
import com.prilaria.writing.db.DocumentWritingHistoryDb
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.authoring.TextAbbreviationActivity
import com.prilaria.writing.ui.activity.authoring.TextContinuationActivity
import com.prilaria.writing.ui.activity.authoring.TextExtensionActivity
import com.prilaria.writing.ui.activity.authoring.TextImitationActivity
import com.prilaria.writing.ui.activity.authoring.TextRewritingActivity
import com.prilaria.writing.ui.activity.bumph.DocumentWritingActivity
import com.prilaria.writing.ui.activity.bumph.MaterialsWritingActivity
import com.prilaria.writing.ui.activity.pupil.AbstractPaperActivity
import com.prilaria.writing.ui.activity.pupil.BusinessPlanActivity
import com.prilaria.writing.ui.activity.pupil.CareerPlanningActivity
import com.prilaria.writing.ui.activity.pupil.DebateInspirationActivity
import com.prilaria.writing.ui.activity.pupil.EntrepreneurialIdeaActivity
import com.prilaria.writing.ui.activity.pupil.ExperimentalReportActivity
import com.prilaria.writing.ui.activity.pupil.InternshipReportActivity
import com.prilaria.writing.ui.activity.pupil.JobResumeActivity
import com.prilaria.writing.ui.activity.pupil.PolicyReportActivity
import com.prilaria.writing.ui.activity.pupil.PracticeReportActivity
import com.prilaria.writing.ui.activity.pupil.ProposalReportActivity
import com.prilaria.writing.ui.activity.pupil.ReactionBookActivity
import com.prilaria.writing.ui.activity.pupil.RewrittenDropActivity
import com.prilaria.writing.ui.activity.pupil.SelectingTopicActivity
import com.prilaria.writing.ui.activity.pupil.ThesisAcknowledgementsActivity
import com.prilaria.writing.ui.activity.pupil.ThesisOutlineActivity
import com.prilaria.writing.ui.activity.pupil.ThinkingReportActivity
import com.prilaria.writing.ui.activity.teach.LessonPlanActivity
import com.prilaria.writing.ui.activity.unit.DutyReportActivity
import com.prilaria.writing.ui.activity.unit.ExperiencesActivity
import com.prilaria.writing.ui.activity.unit.LeadershipSpeechActivity
import com.prilaria.writing.ui.activity.unit.PersonalSpeechActivity
import com.prilaria.writing.ui.activity.unit.PromotionalMaterialActivity
import com.prilaria.writing.ui.activity.unit.ResearchReportActivity
import com.prilaria.writing.ui.activity.unit.WorkProgramActivity
import com.prilaria.writing.ui.activity.unit.WorkSummaryActivity
import com.prilaria.writing.ui.activity.workplace.ConferenceActivity
import com.prilaria.writing.ui.activity.workplace.FullMemberActivity
import com.prilaria.writing.ui.activity.workplace.MidyearReviewActivity
import com.prilaria.writing.ui.activity.workplace.MonthlySummaryActivity
import com.prilaria.writing.ui.activity.workplace.NotificationActivity
import com.prilaria.writing.ui.activity.workplace.PptOutlineActivity
import com.prilaria.writing.ui.activity.workplace.QuarterlySummaryActivity
import com.prilaria.writing.ui.activity.workplace.WorkEmailActivity
import com.prilaria.writing.ui.activity.workplace.WorkPlanActivity
import com.prilaria.writing.ui.activity.workplace.YearendReportActivity
import com.prilaria.writing.ui.popup.FilePreviewPopup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 *  文稿写作-历史记录
 */
class HistoryFragment : AppFragmentV2<AppActivity>() {

    /**
     * Set in initView from the already inflated view. setImmersionBar and the load callback also
     * read it, so initView must run before them or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHistoryBinding
    /**
     * Lazy, so the first access creates the one Adapter that initView attaches to the RecyclerView
     * and that loadData, the click handlers and the delete path all share.
     */
    private val adapter by lazy { Adapter() }

    /**
     * Factory that hosts use instead of the constructor; it takes no arguments and puts nothing in
     * a Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = HistoryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The base class inflates this layout, and initView binds FragmentHistoryBinding to the
     * resulting view rather than inflating a new one.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }

    override fun initView() {
        binding = FragmentHistoryBinding.bind(requireView())
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // Only pull to refresh is enabled; the whole history is read in one go, so there is no
        // paging.
        binding.srl.setEnableLoadMore(false)
        // The refresh indicator is closed in loadData's success callback, not here, so it stays
        // visible until the read delivers.
        binding.srl.setOnRefreshListener {
            // 刷新数据
            loadData()
        }
        // Only these two child ids reach the listener below; taps elsewhere in a row are not
        // dispatched to it.
        adapter.addChildClickViewIds(R.id.contentLayout,R.id.rightLayout)
        // position indexes adapter.data directly, and the model is captured before either handler
        // runs.
        adapter.setOnItemChildClickListener { _, view, position ->
            val model = adapter.data[position]
            when (view.id) {
                // 创作历史
                R.id.contentLayout -> {
                    handleContentLayoutClicked(model)
                }
                // 删除按钮
                R.id.rightLayout -> {
                    handleRightLayoutClicked(adapter, position, model)
                }
            }
        }
    }

    /**
     * 处理内容布局的点击事件
     * 根据模型中的标题检查是否为空，并显示一个包含操作选项的底部列表对话框
     * 根据用户的选择执行相应的操作，包括处理创作记录、生成记录等
     */
    private fun handleContentLayoutClicked(model: DocumentWritingHistoryModel) {
        // 检查标题是否为空或为 null
        if (model.title.isNullOrEmpty()) {
            // 提示用户标题不能为空
            toast("标题不能为空")
        } else {
            // 创建一个包含操作选项的底部列表对话框
            XPopup.Builder(context)
                .asBottomList(
                    "请选择操作",
                    arrayOf("创作记录", "生成记录")
                ) { _, text ->
                    when (text) {
                        // 处理创作记录的点击事件
                        "创作记录" -> handleItemClick(model)
                        "生成记录" -> {
                            // context is null once the fragment is detached, and then no preview
                            // is shown. The popup gets the record's title and its stored result
                            // text (after).
                            context?.let {
                                // 显示文件预览弹窗
                                FilePreviewPopup.show(it,model.title,model.after,true);
                            }
                        }
                        else -> Timber.w("未匹配的操作: $text")
                    }
                }
                .show()
        }
    }

    /**
     * 处理右侧布局点击事件。
     * @param adapter 适配器
     * @param position 点击位置
     * @param model 历史记录模型
     * 如果删除操作成功，则移除数据并通知适配器更新，显示删除成功提示；否则显示删除失败提示。
     */
    private fun handleRightLayoutClicked(adapter: BaseQuickAdapter<*, *>, position: Int, model: DocumentWritingHistoryModel) {
        // The database delete comes first. When it returns false, the row stays in the list, so
        // the list and the stored history do not drift apart.
        if (DocumentWritingHistoryDb.delete(model)) {
            // removeAt plus notifyItemRemoved animates just this row instead of rebinding the
            // whole list.
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
            toast("删除成功")
        } else {
            toast("删除失败")
        }
    }

    /**
     * First load. onResume below also calls loadData, so the read can run more than once, and each
     * run starts from an empty list.
     */
    override fun initData() {
        loadData()
    }

    // 每次进入都刷新数据
    override fun onResume() {
        // Reloading on every resume picks up records written by the writing screens while this
        // fragment was in the background.
        super.onResume()
        loadData()
    }

    /**
     * The first flag is ignored, so the bar is reapplied on every resume of this fragment.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // 设置状态栏沉浸式方案
        setImmersionBar()
    }

    /**
     * reset() clears settings left by the previous screen. titleBar pads titleLayout for the
     * status bar, and the font is dark only when the app is not in a dark theme.
     */
    private fun setImmersionBar() {
        // 适配底部导航栏样式
        ImmersionBar.with(this).reset()
            .titleBar(binding.titleLayout)
            .navigationBarColorInt(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
            .init()
    }

    /**
     * The list is cleared and the empty view set before the read starts, so the empty layout shows
     * until setList delivers. If the history is empty, it stays.
     */
    private fun loadData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // 显示 空数据布局
        adapter.setEmptyView(R.layout.layout_common_empty)
        // 从数据库中加载数据
        Observable.create<List<DocumentWritingHistoryModel>> { emitter ->
                emitter.onNext(DocumentWritingHistoryDb.read())
                // 发送完成信号
                emitter.onComplete()
            }
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { history ->
                    // 加载到数据
                    if (binding.srl.isRefreshing) {
                        // Only a user-started refresh has to be closed; loads from initData or
                        // onResume skip this.
                        binding.srl.finishRefresh()
                    }
                    // setList replaces the data wholesale, so rows left from a previous load never
                    // remain.
                    adapter.setList(history)
                },
                 { it.printStackTrace() }
            )
    }


    /**
     * Maps the record's title to the screen that created it. The title must match one literal
     * exactly; for example, a record titled "教案" starts LessonPlanActivity, and any unmatched
     * title only shows a toast. In each branch, the .also block runs on the result of
     * context?.let, so the delayed EventBus post happens even when context is null. The
     * DocumentWritingInputEvent goes out 500 ms after the start call. A plain post is not sticky,
     * so the started screen receives the record only if it is subscribed by then.
     */
    private fun handleItemClick(model: DocumentWritingHistoryModel) {
        when (model.title) {
            "创新创业计划书" -> context?.let { BusinessPlanActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "创新创业金点子" -> context?.let { EntrepreneurialIdeaActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "会议书面语" -> context?.let { ConferenceActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "根据要求写公文" -> context?.let { DocumentWritingActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "根据材料写公文" -> context?.let { MaterialsWritingActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "教案" -> context?.let { LessonPlanActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "领导讲话" -> context?.let { LeadershipSpeechActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "个人讲话" -> context?.let { PersonalSpeechActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "通知" -> context?.let { NotificationActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "述职报告" -> context?.let { DutyReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "形式政策报告" -> context?.let { PolicyReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "心得体会" -> context?.let { ExperiencesActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "PPT大纲" -> context?.let { PptOutlineActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "工作总结" -> context?.let { WorkSummaryActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "调研报告" -> context?.let { ResearchReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "季度总结" -> context?.let { QuarterlySummaryActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "工作计划" -> context?.let { WorkPlanActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "宣传材料" -> context?.let { PromotionalMaterialActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "月度总结" -> context?.let { MonthlySummaryActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "工作方案" -> context?.let { WorkProgramActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "工作邮件" -> context?.let { WorkEmailActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "辩论灵感" -> context?.let { DebateInspirationActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "年中总结" -> context?.let { MidyearReviewActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "年终述职" -> context?.let { YearendReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "论文大纲" -> context?.let { ThesisOutlineActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "选题确立" -> context?.let { SelectingTopicActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "改写降重" -> context?.let { RewrittenDropActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "实验报告" -> context?.let { ExperimentalReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "开题报告" -> context?.let { ProposalReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "实践报告" -> context?.let { PracticeReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "论文致谢" -> context?.let { ThesisAcknowledgementsActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "转正申请" -> context?.let { FullMemberActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "论文摘要" -> context?.let { AbstractPaperActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "读后感" -> context?.let { ReactionBookActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "思想汇报" -> context?.let { ThinkingReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "实习报告" -> context?.let { InternshipReportActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "求职简历" -> context?.let { JobResumeActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "职业规划" -> context?.let { CareerPlanningActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "文本改写" -> context?.let { TextRewritingActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "文本缩写" -> context?.let { TextAbbreviationActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "文本扩写" -> context?.let { TextExtensionActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "文本续写" -> context?.let { TextContinuationActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            "文本仿写" -> context?.let { TextImitationActivity.start(it) }
                .also { UiKit.postDelayed(500L) { EventBus.getDefault().post(DocumentWritingInputEvent(model)) } }
            else -> context?.let { toast("标题不符合条件，无法跳转") }
        }
    }

    /**
     * Inner, so it can use the fragment's members. It binds each history record into
     * item_document_writing_translate_history.
     */
    inner class Adapter: BaseQuickAdapter<DocumentWritingHistoryModel, BaseViewHolder>(
            R.layout.item_document_writing_translate_history) {

        /**
         * Created once per adapter and reused for every row; the Locale is taken when the adapter
         * is first built.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        /**
         * For example, a record titled "通知" shows "通知:" in before1. Its time field is treated as
         * epoch milliseconds and shown in the device time zone as yyyy-MM-dd HH:mm:ss in before2.
         * The result text goes into after.
         */
        override fun convert(holder: BaseViewHolder, item: DocumentWritingHistoryModel) {
            // Any exception while binding is only printed, so one bad record leaves its row partly
            // filled instead of crashing the list.
            try {
                holder.setText(R.id.before1, item.title+":")
                holder.setText(R.id.before2, dateFormat.format(Date(item.time)))
                holder.setText(R.id.after,item.after)
                // Logs the before2 field of the record, which is not the formatted date shown in
                // the before2 view.
                Log.d("Adapter", "before2: ${item.before2}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
