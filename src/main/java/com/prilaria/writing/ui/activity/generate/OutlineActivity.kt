/*
 * Drafts an outline for a writing theme with the chat bot, lets the user edit it, and then sends
 * the parsed outline on to OutlineEssayActivity, which writes the article. start stores its
 * arguments in companion fields before launching, and initData reads them; without a chat model no
 * request is sent. generateOutline streams the outline into outlineEdit through callbacks that are
 * posted to the UI thread. Tapping start parses the edited text with extractMainTitle,
 * extractOutline and outline2List, and ArticleOptions then picks an article model by the stored
 * title. curTheme is set when the outline is requested and is read again when the article model is
 * built.
 */
package com.prilaria.writing.ui.activity.generate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSONArray
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatGPTBot
import com.prilaria.writing.chat.ChatGPTBotCallBack
import com.prilaria.writing.chat.ChatGPTConfig
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.databinding.FragmentOutlineBinding
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.helper.VipHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import timber.log.Timber

class OutlineActivity : AppActivity() {
    /**
     * Reset to 0 before each outline request and each start tap, so ArticleOptions builds its
     * model from the first section string, for example "## A \n### a \n".
     */
    private var curIndex = 0
    private val binding by viewBinding<FragmentOutlineBinding>()
    /**
     * Created on first use; onDestroy stops it, and the callbacks check isStop so that output
     * arriving after the stop is dropped.
     */
    private val chatGPTBot: ChatGPTBot by lazy { ChatGPTBot() }
    private var curMainBodyEditView: EditText? = null
    private val mainBodyEditViewList: MutableList<EditText> = mutableListOf() // 正文的输入框
    private var curMainBodyNextView: Button? = null
    private var curTheme = "" //主题
    /**
     * Only updated with non-empty text, so clearing the field keeps the last outline here.
     */
    private var curOutline = "" //大纲
    /**
     * Replaced on each start tap; its toString is embedded in the article prompt.
     */
    private var curOutlineList: List<String> = mutableListOf()

    /**
     * Held statically, so they outlive the activity and are shared by every instance until the
     * next start call overwrites them.
     */
    companion object {
        private var chatModel: ChatModelV2Data? = null
        private var title = ""
        private var text = ""
        private var text1 = ""
        private var text2 = ""
        private var text3 = ""
        private var text4 = ""
        private var text5 = ""
        private var text6 = ""

        // Assigns every field before startActivity, so the new activity reads this call's values.
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context passed in is not an Activity.
        fun start(
            context: Context, title: String, text: String, chatModel: ChatModelV2Data,
            text1: String, text2: String, text3: String, text4: String, text5: String, text6: String
        ) {
            val intent = Intent(context, OutlineActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.title = title
            this.text = text
            this.chatModel = chatModel
            this.text1 = text1
            this.text2 = text2
            this.text3 = text3
            this.text4 = text4
            this.text5 = text5
            this.text6 = text6
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any streaming outline request so its callbacks stop touching this screen's views.
        chatGPTBot.stopTalk()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outline
    }

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }

        binding.title.setText(Companion.title)

        // Hidden at first and then shown or hidden by outlineEdit's clear-visible event.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.outlineEdit.setText("")
        }
        binding.outlineEdit.setOnClearVisibleEvent { visible ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // setText from the stream callbacks also fires this watcher, so streamed chunks reach
        // curOutline as well.
        binding.outlineEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    curOutline = s.toString()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        Log.d("init", Companion.title)
        //开始写
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            val outline = binding.outlineEdit.text.toString()
            if (outline.isEmpty() == true) {
                toast("大纲内容不能为空，请先生成大纲")
                return@setOnClickListener
            }
            val mainTitle = extractMainTitle(outline)
            val outlineMap = extractOutline(outline)
            if (mainTitle.isNullOrEmpty() || outlineMap.isEmpty()) {
                toast("大纲内容格式不正确，请重新生成")
                return@setOnClickListener
            }
            //解析大纲
            curOutlineList = outline2List(outlineMap)
            //根据大纲写正文
            curIndex = 0
            ArticleOptions(mainTitle, curIndex, curOutlineList)
        }
    }

    /**
     * Maps the stored Companion.title to one of six article models, each given curTheme and the
     * outline entry at curIndex. An index past the end, as with an empty list, gives "". Any other
     * title yields null, so the prompt is built but no screen opens.
     */
    private fun ArticleOptions(
        articletitle: String,
        curIndex: Int,
        outlineList: List<String>
    ) {
        Log.d("init", Companion.title)
        val model: ChatModelV2Data? = when (Companion.title) {
            "根据材料写公文" -> {
                ChatModelV2Data.MaterialsWritingArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            "工作总结" -> {
                ChatModelV2Data.WorkSummaryArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            "工作方案" -> {
                ChatModelV2Data.WorkProgramArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            "调研报告" -> {
                ChatModelV2Data.ResearchReportArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            "述职报告" -> {
                ChatModelV2Data.DutyReportArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            "领导讲话" -> {
                ChatModelV2Data.LeadershipSpeechArticle(
                    curTheme,
                    if (curIndex < outlineList.size) outlineList[curIndex] else ""
                )
            }

            else -> {
                null
            }
        }

        // $curOutlineList uses the field and List.toString, for example "[## A \n### a \n, ## B
        // \n]". It does not use the outlineList parameter. The title placed in the prompt is
        // articletitle, the outline's title line as the user left it.
        val askOutline =
            "请根据以下标题和提纲写一篇文章：标题：${articletitle}提纲：$curOutlineList" +
                    "写作要求:" +
                    "1. 请确保文章内容与提供的标题和提纲紧密相关。\n" +
                    "2. 文章应包含详细的描述和解释，以便清晰传达信息。\n" +
                    "3. 确保内容结构合理，条理清晰。\n" +
                    "4. 使用正式和专业的语言风格。\n" +
                    "\n" +
                    "    只回复生成的文章内容，不要回复其他与生成内容无关的信息。"


        // Inside run, this is the chosen model. The stored title and text1 to text6 are passed
        // through unchanged.
        model?.run {
            OutlineEssayActivity.start(
                this@OutlineActivity,
                articletitle,
                askOutline,
                this,
                OutlineActivity.title,
                text1,
                text2,
                text3,
                text4,
                text5,
                text6
            )
        }
    }

    override fun initData() {
        // The text argument becomes the theme. An empty theme stops in generateOutline with a
        // toast.
        generateOutline(text)
    }

    //生成大纲
    private fun generateOutline(content: String) {
        // The toast is shown and no loader or request is started.
        if (content.isEmpty()) {
            toast("写作主题为空，无法生成文章大纲")
            return
        }

        curIndex = 0
        // curTheme keeps the writing theme and is later passed to the article models.
        curTheme = content

        // Touching outside cannot close the loader, but the back key can. The callbacks below
        // check isShow before dismissing it.
        val loadingPopup: BasePopupView = XPopup.Builder(getContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("正在生成中...")
            .show()

        // A local copy lets the non-null model be passed to completionsV35 without another read of
        // the shared field.
        val model = chatModel
        val finalContent: String? =
            model?.let { getGenerateOutlineAsk(content, it) }

        // A request is sent only when chatModel is set; without it the loader closes with a toast.
        if (finalContent != null) {
            // The final argument labels the request with the title, for example "APP-gwxz-工作总结大纲"
            // when the title is 工作总结.
            chatGPTBot.completionsV35(
                finalContent,
                model,
                object : ChatGPTBotCallBack {
                    // isStop is checked before posting and again inside the post, because stopTalk
                    // can run in between. isFinishing keeps a closing screen from being updated.
                    override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                        Timber.d("ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ", isSucceed, done, text)
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行" )
                            return
                        }
                        UiKit.post {
                            if (isFinishing) {
                                return@post
                            }
                            if (chatGPTBot.isStop) {
                                Timber.d("ChatGPTBotCallBack 已停止，停止执行" )
                                return@post
                            }
                            // Equivalent to !isSucceed || done. A failure or the final chunk
                            // dismisses the loader; a failure is told in a dialog, and the final
                            // chunk counts one use and stores the outline.
                            if (!isSucceed || (isSucceed && done)) {
                                if (loadingPopup.isShow) {
                                    loadingPopup.dismiss()
                                }
                                if (!isSucceed) {
                                    AlertDialog.Builder(context)
                                        .setTitle("温馨提示")
                                        .setMessage("生成失败，请重试")
                                        .setPositiveButton("确定", null)
                                        .show()
                                    return@post
                                }

                                // One use is counted only on a successful final chunk, never for
                                // partial chunks or failures.
                                DocumentWritingCountHelper.addCount()

                                // On the final chunk the field is set from the whole text, with
                                // the cursor placed at its end.
                                text?.run {
                                    val process = replaceResult(this)
                                    binding.outlineEdit.setText(process)
                                    binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                                    curOutline = process
                                }
                            } else {
                                //只管更新UI
                                if (text != null) {
                                    // Partial chunks change only the field; the loader stays open
                                    // until a final or failed callback arrives.
                                    val process = replaceResult(text)
                                    binding.outlineEdit.setText(process)
                                    binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                                }
                            }

                        }
                    }

                    // Closes the loader and offers the VIP popup, always for ChatModelEnum.BaiDu,
                    // whatever model was used.
                    override fun noCount(msg: String?) {
                        Timber.d("ChatGPTBotCallBack noCount msg->%s",msg)
                        UiKit.post {
                            if (isFinishing) {
                                return@post
                            }
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }

                            VipHelper.showOpenVipPopupByChat(getContext(), ChatModelEnum.BaiDu)
                        }
                    }

                    // Gives the same dialog as a failed call, so the user sees one retry message
                    // for both cases.
                    override fun timeout() {
                        Timber.d("ChatGPTBotCallBack timeout")
                        UiKit.post {
                            if (isFinishing) {
                                return@post
                            }
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }
                            AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage("生成失败，请重试")
                                .setPositiveButton("确定", null)
                                .show()
                        }
                    }

                    // Closes the loader and hands off to the phone-binding prompt.
                    override fun bindPhone() {
                        UiKit.post {
                            if (isFinishing) {
                                return@post
                            }
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }
                            UserHelper.showBindPhone()
                        }
                    }

                    // Closes the loader and shows the maintenance tips.
                    override fun systemMaintenance() {
                        UiKit.post {
                            if (isFinishing) {
                                return@post
                            }
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }
                            ChatGPTConfig.showSystemMaintenanceTips(getContext())
                        }
                    }
                }, false, false, "APP-gwxz-${Companion.title}大纲"
            )
        } else {
            // The loader was already shown above, so it is closed at once and the user is told to
            // reopen the screen.
            loadingPopup.dismiss()
            toast("写作参数缺失，请重新进入")
        }
    }

    /**
     * Passes the theme, the fixed 10 and the model to createNewAsk, then parses the result as a
     * JSON array and turns it back into text, so the request holds fastjson's form of that array.
     */
    private fun getGenerateOutlineAsk(ask: String, chatModelV2Data: ChatModelV2Data): String {
        return JSONArray.parseArray(
            chatGPTBot.createNewAsk(
                ask,
                10,
                chatModelV2Data
            )
        ).toJSONString()
    }

    /**
     * Removes each of six connective phrases, each ending in a full-width comma, wherever it
     * occurs, for example "首先，分析现状" becomes "分析现状". The log only records that one was present; the
     * text is changed either way.
     */
    private fun replaceResult(text: String): String {
        if (text.contains("首先，") || text.contains("其次，") || text.contains("总之，") || text.contains("此外，") || text.contains(
                "最后，"
            ) || text.contains(
                "因此，"
            )
        ) {
            Timber.d("replaceResult 出现关键字" )
        }
        return text
            .replace("首先，", "")
            .replace("其次，", "")
            .replace("总之，", "")
            .replace("此外，", "")
            .replace("最后，", "")
            .replace("因此，", "")
    }


    //提取一级标题
    private fun extractMainTitle(content: String): String? {
        // A match needs optional spaces, exactly one '#', one whitespace, and then at least two
        // more characters. "# 报告" matches, while "## A" and "# X" do not. The first matching line
        // wins, and its captured title is trimmed.
        val pattern = """^\s*#\s([^#].+)""".toRegex()
        return content.lines().find { pattern.matches(it) }?.let { pattern.find(it)?.groupValues?.get(1)?.trim() }
    }

    //提取大纲内容
    private fun extractOutline(content: String): Map<String, List<String>> {
        // Sections need exactly two '#' and at least two characters after the whitespace;
        // subsections need exactly three '#' and at least one character. Lines such as "#### x" or
        // plain text match neither and are skipped.
        val sectionPattern = """^\s*##\s([^#].+)""".toRegex()
        val subSectionPattern = """^\s*###\s(.+)""".toRegex()
        val outlineMap = mutableMapOf<String, MutableList<String>>()

        var currentMainTitle: String? = null
        content.lines().forEach { line ->
            when {
                sectionPattern.matches(line) -> {
                    currentMainTitle = sectionPattern.find(line)?.groupValues?.get(1) ?: ""
                    // A repeated section title replaces its earlier list with an empty one.
                    // mutableMapOf keeps insertion order, so that title stays in its first
                    // position.
                    outlineMap[currentMainTitle!!] = mutableListOf()
                }
                subSectionPattern.matches(line) -> {
                    // Subsections that appear before any section line have no parent and are
                    // dropped.
                    if (currentMainTitle != null) {
                        val subSectionTitle = subSectionPattern.find(line)?.groupValues?.get(1) ?: ""
                        outlineMap[currentMainTitle!!]?.add(subSectionTitle)
                    }
                }
            }
        }

        return outlineMap
    }

    /**
     * Produces one string per section in map order. A section with no subsections becomes just "##
     * A \n"; captured titles are used untrimmed.
     */
    fun outline2List(
        outlineMap: Map<String, List<String>>,
    ): List<String> {
        val resultList = mutableListOf<String>()

        outlineMap.forEach { (mainTitle, subSections) ->
            var str = ""
            subSections.forEach { subSection ->
                str += "### $subSection \n"
            }
            resultList.add("## $mainTitle \n$str")
        }

        return resultList
    }

    /**
     * Builds its request the same way as getGenerateOutlineAsk: createNewAsk with the ask, 10 and
     * the model, re-serialised through fastjson.
     */
    private fun getGenerateMainBodyAsk(ask: String, chatModelV2Data: ChatModelV2Data): String {
        return JSONArray.parseArray(
            chatGPTBot.createNewAsk(
                ask,
                10,
                chatModelV2Data
            )
        ).toJSONString()
    }

}
