/*
 * Builds the request for each writing tool. A factory creates an instance that holds only the
 * tool's fixed title, then passes it with the user's inputs to the PromptHelper call whose arity
 * matches, and returns what that call gives back. The factory's parameter order is the order in
 * which inputs fill the template slots. Swapping two String arguments still compiles but fills the
 * wrong slots. title, prompt and modelId are vars, and as a data class its equals and hashCode
 * cover all three.
 */
package com.prilaria.writing.model

import com.prilaria.writing.chat.helper.PromptHelper

/**
 * A prompt template from the prompt list that PromptHelper fetches, keyed by title. A non-empty
 * modelId sends the request to the custom-model endpoint.
 *
 * Each factory names its tool by title and fills the template's [param1]... with the form's inputs
 * through PromptHelper. When the list holds no template of that title, prompt stays empty.
 */
data class ChatModelV2Data(
    var title: String = "",
    var prompt: String = "",
    var modelId: String? = null
) {
    companion object {

        /**
         * Starts every request from a new instance with prompt empty and modelId null, leaving
         * both for PromptHelper to fill. The title is the only value a factory fixes itself.
         */
        private fun byTitle(title: String): ChatModelV2Data = ChatModelV2Data(title = title)

        /* 文本处理 */

        @JvmStatic
        fun TextAbbreviation(content: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("文本缩写"), content)

        /**
         * content goes into the first slot and explain into the second. For example,
         * TextContinuation("The rain stopped", "keep it short") passes the text to continue first
         * and the instruction second.
         */
        @JvmStatic
        fun TextContinuation(content: String, explain: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("文本续写"), content, explain)

        /**
         * Same two-slot shape as continuation, with requirement as the second input.
         */
        @JvmStatic
        fun TextExtension(content: String, requirement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("文本扩写"), content, requirement)

        /**
         * The order here is theme, then original. This is the reverse of continuation and
         * extension, where the source text comes first.
         */
        @JvmStatic
        fun TextImitation(theme: String, original: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("文本仿写"), theme, original)

        /**
         * One input only; rewriting and abbreviation differ only in the title that is looked up.
         */
        @JvmStatic
        fun TextRewriting(content: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("文本改写"), content)

        /* 公文写作 */

        @JvmStatic
        fun createDocumentWriting(requirement: String, keyword: String?, reference: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("根据要求写公文"), requirement, keyword ?: "", reference)

        /**
         * material fills the first slot and requirement the second. This is the opposite of
         * createDocumentWriting, where the requirement leads.
         */
        @JvmStatic
        fun MaterialsWritingArticle(material: String, requirement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("根据材料写公文"), material, requirement)

        /**
         * Takes no form input, so the title alone decides what is sent.
         */
        @JvmStatic
        fun createLongWritingByGenerateOutline(): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByNoParam(byTitle("长文写作大纲"))

        /**
         * theme and outline fill the first two slots, the same shape as the per-section article
         * factories below.
         */
        @JvmStatic
        fun createLongWritingByGenerateMainBody(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("长文写作正文"), theme, outline)

        /* 大纲后逐段成文：param1 主题，param2 当前提纲段 */

        @JvmStatic
        fun WorkSummaryArticle(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("工作总结正文"), theme, outline)

        /**
         * The five article factories in this group share one signature and differ only in title.
         * WorkSummaryArticle and WorkProgramArticle accept identical arguments, so a caller must
         * pick the factory that matches the tool.
         */
        @JvmStatic
        fun WorkProgramArticle(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("工作方案正文"), theme, outline)

        @JvmStatic
        fun ResearchReportArticle(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("调研报告正文"), theme, outline)

        @JvmStatic
        fun DutyReportArticle(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("述职报告正文"), theme, outline)

        @JvmStatic
        fun LeadershipSpeechArticle(theme: String, outline: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("领导讲话正文"), theme, outline)

        /* 大纲 */

        @JvmStatic
        fun DutyReportOutline(background: String, period: String, keyPoints: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("述职报告大纲"), background, period, keyPoints)

        /**
         * speaker, scene and keyPoints fill three slots in that order.
         */
        @JvmStatic
        fun LeadershipSpeechOutline(speaker: String, scene: String, keyPoints: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("领导讲话大纲"), speaker, scene, keyPoints)

        /**
         * type comes first, then target and keyPoints.
         */
        @JvmStatic
        fun ResearchReportOutline(type: String, target: String, keyPoints: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("调研报告大纲"), type, target, keyPoints)

        /**
         * Same argument shape as DutyReportOutline (background, period, keyPoints); only the title
         * differs.
         */
        @JvmStatic
        fun WorkSummaryOutline(background: String, period: String, keyPoints: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("工作总结大纲"), background, period, keyPoints)

        /**
         * The six inputs map in order to the first through sixth slots. The title parameter here
         * is a form input sent as the first slot, separate from the template title that byTitle
         * sets.
         */
        @JvmStatic
        fun WorkProgramOutline(
            title: String,
            principle: String,
            target: String,
            content: String,
            steps: String,
            requirement: String
        ): ChatModelV2Data =
            PromptHelper.getChatModelV2DataBySixParam(
                byTitle("工作方案大纲"), title, principle, target, content, steps, requirement
            )

        /**
         * theme, keywords and summary fill the slots in that order.
         */
        @JvmStatic
        fun ThesisOutline(theme: String, keywords: String, summary: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("论文大纲"), theme, keywords, summary)

        /* 学生必备 */

        @JvmStatic
        fun AbstractPaper(theme: String, keywords: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("论文摘要"), theme, keywords)

        /**
         * Like many tools in this group, it takes a main input first and a free-form supplement
         * second.
         */
        @JvmStatic
        fun BusinessPlan(direction: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("创新创业计划书"), direction, supplement)

        @JvmStatic
        fun CareerPlanning(intention: String, keywords: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("职业规划"), intention, keywords)

        @JvmStatic
        fun DebateInspiration(viewpoint: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("辩论灵感"), viewpoint, supplement)

        @JvmStatic
        fun ExperimentalReport(subject: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("实验报告"), subject, supplement)

        @JvmStatic
        fun InternshipReport(post: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("实习报告"), post, supplement)

        /**
         * experience is the second slot, where many tools here take a supplement.
         */
        @JvmStatic
        fun JobResume(post: String, experience: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("求职简历"), post, experience)

        @JvmStatic
        fun PolicyReport(theme: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("形式政策报告"), theme, supplement)

        @JvmStatic
        fun PracticeReport(theme: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("实践报告"), theme, supplement)

        @JvmStatic
        fun ProposalReport(theme: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("开题报告"), theme, supplement)

        @JvmStatic
        fun ReactionBook(book: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("读后感"), book, supplement)

        @JvmStatic
        fun SelectingTopic(major: String, keywords: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("选题确立"), major, keywords)

        @JvmStatic
        fun ThinkingReport(college: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("思想汇报"), college, supplement)

        /**
         * One input; the factory does no checking, so a blank theme is passed on as it is.
         */
        @JvmStatic
        fun EntrepreneurialIdea(theme: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("创新创业金点子"), theme)

        /**
         * original is the text to rework, passed as the only slot.
         */
        @JvmStatic
        fun RewrittenDrop(original: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("改写降重"), original)

        @JvmStatic
        fun ThesisAcknowledgements(theme: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("论文致谢"), theme)

        /* 单位写作 */

        @JvmStatic
        fun Experience(title: String, keyPoints: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("心得体会"), title, keyPoints)

        /**
         * background, occasion and supplement fill the slots in that order.
         */
        @JvmStatic
        fun personalspeech(background: String, occasion: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("个人讲话"), background, occasion, supplement)

        /**
         * The order is type, title, summary; this title is user input, not the template title.
         */
        @JvmStatic
        fun PromotionalMaterial(type: String, title: String, summary: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("宣传材料"), type, title, summary)

        /* 职场办公 */

        @JvmStatic
        fun Conference(content: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("会议书面语"), content)

        /**
         * theme is the only input.
         */
        @JvmStatic
        fun PptOutline(theme: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByOneParam(byTitle("PPT大纲"), theme)

        @JvmStatic
        fun FullMember(post: String, content: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("转正申请"), post, content)

        @JvmStatic
        fun Notification(theme: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByTwoParam(byTitle("通知"), theme, supplement)

        /**
         * The midyear, monthly, quarterly and year-end factories all take post, content and plan,
         * and differ only in title.
         */
        @JvmStatic
        fun MidyearReview(post: String, content: String, plan: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("年中总结"), post, content, plan)

        @JvmStatic
        fun MonthlySummary(post: String, content: String, plan: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("月度总结"), post, content, plan)

        @JvmStatic
        fun QuarterlySummary(post: String, content: String, plan: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("季度总结"), post, content, plan)

        /**
         * subject, recipients and keyInfo fill the slots in that order.
         */
        @JvmStatic
        fun WorkEmail(subject: String, recipients: String, keyInfo: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("工作邮件"), subject, recipients, keyInfo)

        /**
         * Unlike the summaries, target is the second slot and period the third.
         */
        @JvmStatic
        fun WorkPlan(post: String, target: String, period: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("工作计划"), post, target, period)

        @JvmStatic
        fun YearendReport(post: String, content: String, plan: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByThreeParam(byTitle("年终述职"), post, content, plan)

        /* 教学助手 */

        @JvmStatic
        fun LessonPlan(course: String, stage: String, subject: String, supplement: String): ChatModelV2Data =
            PromptHelper.getChatModelV2DataByFourParam(byTitle("教案"), course, stage, subject, supplement)
    }
}
