/*
 * Supplies the feature tiles for five writing categories and routes a tapped tile to its screen.
 * Each category pairs a getter, which builds a list of label-and-icon items in display order, with
 * a click method that matches the item's name against the same literal labels and starts the
 * matching activity. The label string is the only link between a list and its dispatcher, so a
 * label edited in one place but not the other makes that tile do nothing. The object keeps no
 * state: every getter call allocates a new list, and the click methods can be called in any order.
 */
package com.prilaria.writing.helper

import android.content.Context
import com.prilaria.writing.R
import com.prilaria.writing.model.FuncTypeCommonItemModel
import com.prilaria.writing.ui.activity.authoring.TextAbbreviationActivity
import com.prilaria.writing.ui.activity.authoring.TextContinuationActivity
import com.prilaria.writing.ui.activity.authoring.TextExtensionActivity
import com.prilaria.writing.ui.activity.authoring.TextImitationActivity
import com.prilaria.writing.ui.activity.authoring.TextRewritingActivity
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

/**
 * Declares no fields, so each call depends only on its arguments and nothing has to be initialised
 * before use.
 */
object FuncTypeHelper {

    /**
     * 功能分拣
     */
    val smartWritingFuncType: MutableList<FuncTypeCommonItemModel>
        get() {
            // A new ArrayList is built on every access rather than cached, so a caller may add,
            // remove or reorder items without changing what the next caller receives.
            val funcList: MutableList<FuncTypeCommonItemModel> = ArrayList()
            // The order of these adds is the order of the tiles, and each label must equal,
            // character for character, a branch in smartWritingClick.
            funcList.add(FuncTypeCommonItemModel("述职报告", R.drawable.icon_unit_01))
            funcList.add(FuncTypeCommonItemModel("工作总结", R.drawable.icon_unit_02))
            funcList.add(FuncTypeCommonItemModel("心得体会", R.drawable.icon_unit_03))
            funcList.add(FuncTypeCommonItemModel("领导讲话", R.drawable.icon_unit_04))
            funcList.add(FuncTypeCommonItemModel("个人讲话", R.drawable.icon_unit_05))
            funcList.add(FuncTypeCommonItemModel("工作方案", R.drawable.icon_unit_06))
            funcList.add(FuncTypeCommonItemModel("调研报告", R.drawable.icon_unit_07))
            funcList.add(FuncTypeCommonItemModel("宣传材料", R.drawable.icon_unit_08))
            // Always returns eight items, and smartWritingClick has a branch for each of them.
            return funcList
        }


    /**
     * Returns true after starting the screen for a known label and false for any other name, such
     * as a label from another category's list, so the caller can tell whether the tap was handled.
     * Only item.name is read; the icon plays no part in routing.
     */
    fun smartWritingClick(context: Context, item: FuncTypeCommonItemModel): Boolean {
        // Matching is exact string equality, so a label with extra whitespace or any changed
        // character falls to the else branch. Branch order has no effect because no label appears
        // in more than one branch.
        when (item.name) {
            "个人讲话" -> {
                // Each branch passes the given context to the target activity's start helper and
                // returns at once, so a call starts at most one screen.
                PersonalSpeechActivity.start(context)
                return true
            }

            "宣传材料" -> {
                PromotionalMaterialActivity.start(context)
                return true
            }

            "工作总结" -> {
                WorkSummaryActivity.start(context)
                return true
            }

            "工作方案" -> {
                WorkProgramActivity.start(context)
                return true
            }

            "心得体会" -> {
                ExperiencesActivity.start(context)
                return true
            }

            "调研报告" -> {
                ResearchReportActivity.start(context)
                return true
            }

            "述职报告" -> {
                DutyReportActivity.start(context)
                return true
            }

            "领导讲话" -> {
                LeadershipSpeechActivity.start(context)
                return true
            }

            else -> return false
        }
    }

    /**
     * 文本处理
     */
    val writingToolFuncType: MutableList<FuncTypeCommonItemModel>
        get() {
            // Same build-on-every-access pattern as smartWritingFuncType, here with five
            // text-processing tools.
            val funcList: MutableList<FuncTypeCommonItemModel> = ArrayList()
            // These labels must match the branches of writingToolClick; none of them repeats a
            // label from another category's list.
            funcList.add(FuncTypeCommonItemModel("文本改写", R.drawable.icon_writingtool_01))
            funcList.add(FuncTypeCommonItemModel("文本续写", R.drawable.icon_writingtool_02))
            funcList.add(FuncTypeCommonItemModel("文本扩写", R.drawable.icon_writingtool_03))
            funcList.add(FuncTypeCommonItemModel("文本仿写", R.drawable.icon_writingtool_04))
            funcList.add(FuncTypeCommonItemModel("文本缩写", R.drawable.icon_writingtool_05))
            // Five items, one for each branch of writingToolClick.
            return funcList
        }

    /**
     * Dispatches the five text-processing labels; a name outside that set, for example "述职报告" from
     * smartWritingFuncType, returns false without starting anything.
     */
    fun writingToolClick(context: Context, item: FuncTypeCommonItemModel): Boolean {
        // The branch order differs from the list order, which is harmless because each label is
        // matched in exactly one branch.
        when (item.name) {
            "文本仿写" -> {
                TextImitationActivity.start(context)
                return true
            }

            "文本扩写" -> {
                TextExtensionActivity.start(context)
                return true
            }

            "文本改写" -> {
                TextRewritingActivity.start(context)
                return true
            }

            "文本续写" -> {
                TextContinuationActivity.start(context)
                return true
            }
            "文本缩写" -> {
                TextAbbreviationActivity.start(context)
                return true
            }
            else -> return false
        }
    }

    /**
     * 工作办公功能
     */
    val workplaceOfficeFuncType: MutableList<FuncTypeCommonItemModel>
        get() {
            // Ten workplace items, again rebuilt on every access.
            val funcList: MutableList<FuncTypeCommonItemModel> = ArrayList()
            funcList.add(FuncTypeCommonItemModel("会议书面语", R.drawable.icon_workplace_01))
            funcList.add(FuncTypeCommonItemModel("月度总结", R.drawable.icon_workplace_02))
            funcList.add(FuncTypeCommonItemModel("季度总结", R.drawable.icon_workplace_03))
            funcList.add(FuncTypeCommonItemModel("年中总结", R.drawable.icon_workplace_04))
            funcList.add(FuncTypeCommonItemModel("年终述职", R.drawable.icon_workplace_05))
            funcList.add(FuncTypeCommonItemModel("工作邮件", R.drawable.icon_workplace_06))
            funcList.add(FuncTypeCommonItemModel("工作计划", R.drawable.icon_workplace_07))
            funcList.add(FuncTypeCommonItemModel("转正申请", R.drawable.icon_workplace_08))
            // This label mixes Latin letters with other text, and the match in
            // workplaceOfficeClick is case-sensitive, so "ppt大纲" would not reach the same branch.
            funcList.add(FuncTypeCommonItemModel("PPT大纲", R.drawable.icon_workplace_09))
            funcList.add(FuncTypeCommonItemModel("通知", R.drawable.icon_workplace_10))
            // Returns ten items, with icon ids numbered 01 to 10 in the same order as the labels.
            return funcList
        }

    /**
     * Has a branch for every label of workplaceOfficeFuncType, so an item taken from that list
     * always returns true; any other name returns false.
     */
    fun workplaceOfficeClick(context: Context, item: FuncTypeCommonItemModel): Boolean {
        when (item.name) {
            "会议书面语" -> {
                ConferenceActivity.start(context)
                return true
            }

            "PPT大纲" -> {
                PptOutlineActivity.start(context)
                return true
            }

            "季度总结" -> {
                QuarterlySummaryActivity.start(context)
                return true
            }

            "工作计划" -> {
                WorkPlanActivity.start(context)
                return true
            }

            "工作邮件" -> {
                WorkEmailActivity.start(context)
                return true
            }

            "年中总结" -> {
                MidyearReviewActivity.start(context)
                return true
            }

            "年终述职" -> {
                YearendReportActivity.start(context)
                return true
            }

            "月度总结" -> {
                MonthlySummaryActivity.start(context)
                return true
            }

            "通知" -> {
                // "通知" is matched as a whole string, so a longer label that merely contains it
                // would not reach this branch.
                NotificationActivity.start(context)
                return true
            }

            "转正申请" -> {
                FullMemberActivity.start(context)
                return true
            }

            else -> return false
        }
    }


    /**
     * 在校生/毕业生
     */
    val necessaryStudentsFuncType: MutableList<FuncTypeCommonItemModel>
        get() {
            // Seventeen items for students, the longest of the lists, again built fresh on each
            // access.
            val funcList: MutableList<FuncTypeCommonItemModel> = ArrayList()
            funcList.add(FuncTypeCommonItemModel("论文摘要", R.drawable.icon_study_01))
            funcList.add(FuncTypeCommonItemModel("论文大纲", R.drawable.icon_study_02))
            funcList.add(FuncTypeCommonItemModel("选题确立", R.drawable.icon_study_03))
            funcList.add(FuncTypeCommonItemModel("改写降重", R.drawable.icon_study_04))
            funcList.add(FuncTypeCommonItemModel("开题报告", R.drawable.icon_study_05))
            funcList.add(FuncTypeCommonItemModel("论文致谢", R.drawable.icon_study_06))
            funcList.add(FuncTypeCommonItemModel("实验报告", R.drawable.icon_study_07))
            funcList.add(FuncTypeCommonItemModel("实习报告", R.drawable.icon_study_08))
            funcList.add(FuncTypeCommonItemModel("实践报告", R.drawable.icon_study_09))
            funcList.add(FuncTypeCommonItemModel("职业规划", R.drawable.icon_study_10))
            // This label and the next share a prefix but differ at the end. The dispatcher
            // compares whole strings, so each one reaches its own activity.
            funcList.add(FuncTypeCommonItemModel("创新创业金点子", R.drawable.icon_study_11))
            funcList.add(FuncTypeCommonItemModel("创新创业计划书", R.drawable.icon_study_12))
            funcList.add(FuncTypeCommonItemModel("求职简历", R.drawable.icon_study_13))
            funcList.add(FuncTypeCommonItemModel("读后感", R.drawable.icon_study_14))
            funcList.add(FuncTypeCommonItemModel("形式政策报告", R.drawable.icon_study_15))
            funcList.add(FuncTypeCommonItemModel("辩论灵感", R.drawable.icon_study_16))
            funcList.add(FuncTypeCommonItemModel("思想汇报", R.drawable.icon_study_17))
            // Returns seventeen items; the icon ids run from icon_study_01 to icon_study_17 in
            // list order.
            return funcList
        }




    /**
     * Handles all seventeen labels of necessaryStudentsFuncType, so items from that list always
     * return true; any other name returns false.
     */
    fun necessaryStudentsClick(context: Context, item: FuncTypeCommonItemModel): Boolean {
        // The first branch checked is the label that comes last in the list. The order is
        // irrelevant because a name can match only one branch.
        when (item.name) {
            //思想汇报
            "思想汇报" -> {
                ThinkingReportActivity.start(context)
                return true
            }
            "论文摘要" -> {
                AbstractPaperActivity.start(context)
                return true
            }

            "论文大纲" -> {
                ThesisOutlineActivity.start(context)
                return true
            }

            "选题确立" -> {
                SelectingTopicActivity.start(context)
                return true
            }

            "改写降重" -> {
                RewrittenDropActivity.start(context)
                return true
            }

            "开题报告" -> {
                ProposalReportActivity.start(context)
                return true
            }

            "论文致谢" -> {
                ThesisAcknowledgementsActivity.start(context)
                return true
            }

            "实验报告" -> {
                ExperimentalReportActivity.start(context)
                return true
            }

            "实习报告" -> {
                InternshipReportActivity.start(context)
                return true
            }

            "实践报告" -> {
                PracticeReportActivity.start(context)
                return true
            }
            "职业规划" -> {
                CareerPlanningActivity.start(context)
                return true
            }

            "创新创业金点子" -> {
                EntrepreneurialIdeaActivity.start(context)
                return true
            }

            "创新创业计划书" -> {
                BusinessPlanActivity.start(context)
                return true
            }

            "求职简历" -> {
                JobResumeActivity.start(context)
                return true
            }

            "读后感" -> {
                ReactionBookActivity.start(context)
                return true
            }

            "形式政策报告" -> {
                PolicyReportActivity.start(context)
                return true
            }
            "辩论灵感" -> {
                DebateInspirationActivity.start(context)
                return true
            }

            else -> return false
        }
    }

    /**
     * 科研/教务助手
     */
    val teachingAssistantFuncType: MutableList<FuncTypeCommonItemModel>
        get() {
            // Thirteen items for the teaching category, built fresh on each call like the other
            // lists.
            val funcList: MutableList<FuncTypeCommonItemModel> = ArrayList()
            funcList.add(FuncTypeCommonItemModel("教案", R.drawable.icon_study_01))
            funcList.add(FuncTypeCommonItemModel("教学计划", R.drawable.icon_study_02))
            funcList.add(FuncTypeCommonItemModel("主题班会策划书", R.drawable.icon_study_03))
            funcList.add(FuncTypeCommonItemModel("教研记录", R.drawable.icon_study_04))
            funcList.add(FuncTypeCommonItemModel("家访记录", R.drawable.icon_study_05))
            funcList.add(FuncTypeCommonItemModel("学期工作计划", R.drawable.icon_study_06))
            funcList.add(FuncTypeCommonItemModel("培训心得", R.drawable.icon_study_07))
            funcList.add(FuncTypeCommonItemModel("读书心得", R.drawable.icon_study_08))
            funcList.add(FuncTypeCommonItemModel("跨学科设计", R.drawable.icon_study_09))
            funcList.add(FuncTypeCommonItemModel("区域观察记录", R.drawable.icon_study_10))
            funcList.add(FuncTypeCommonItemModel("自主游戏观察", R.drawable.icon_study_11))
            funcList.add(FuncTypeCommonItemModel("儿童行为观察", R.drawable.icon_study_12))
            funcList.add(FuncTypeCommonItemModel("演讲稿", R.drawable.icon_study_13))
            // Thirteen items, one for each branch of teachingAssistantClick.
            return funcList
        }

    /**
     * Has a branch for every label of teachingAssistantFuncType, so items from that list always
     * return true, and any other name returns false. Each branch starts only the activity it names
     * and then returns.
     */
    fun teachingAssistantClick(context: Context, item: FuncTypeCommonItemModel): Boolean {
        when (item.name) {
            "教案" -> {
                LessonPlanActivity.start(context)
                return true
            }

            "教学计划" -> {
                ThesisOutlineActivity.start(context)
                return true
            }

            "主题班会策划书" -> {
                SelectingTopicActivity.start(context)
                return true
            }

            "教研记录" -> {
                RewrittenDropActivity.start(context)
                return true
            }

            "家访记录" -> {
                ProposalReportActivity.start(context)
                return true
            }

            "学期工作计划" -> {
                ThesisAcknowledgementsActivity.start(context)
                return true
            }

            "培训心得" -> {
                ExperimentalReportActivity.start(context)
                return true
            }

            "读书心得" -> {
                InternshipReportActivity.start(context)
                return true
            }

            "跨学科设计" -> {
                PracticeReportActivity.start(context)
                return true
            }

            "区域观察记录" -> {
                CareerPlanningActivity.start(context)
                return true
            }

            "自主游戏观察" -> {
                EntrepreneurialIdeaActivity.start(context)
                return true
            }

            "儿童行为观察" -> {
                BusinessPlanActivity.start(context)
                return true
            }

            "演讲稿" -> {
                JobResumeActivity.start(context)
                return true
            }
            else -> return false
        }
    }
}
