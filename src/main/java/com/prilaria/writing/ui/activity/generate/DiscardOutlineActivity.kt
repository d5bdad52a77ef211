/*
 * Hosts a screen that turns a writing topic plus reference text into a Markdown outline and then
 * into body sections, streaming each model reply into an editable field. start() parks both inputs
 * in companion fields, and initData() sends them as the outline request. The start button splits
 * the edited outline into per-chapter strings, one per "##" heading, in curOutlineList.
 * generateMainBody() uses curIndex to pick one of those chapters and streams its text into
 * curMainBodyEditView. A LongWritingInputEvent can rebuild the outline and stored body sections
 * from a saved model, and every chat callback re-checks isStop and isFinishing on the main thread
 * before touching views.
 */
package com.prilaria.writing.ui.activity.generate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSONArray
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ClipboardUtils
import com.prilaria.utils.ThemeUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatGPTBot
import com.prilaria.writing.chat.ChatGPTBotCallBack
import com.prilaria.writing.chat.ChatGPTConfig
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.FragmentOutlineBinding
import com.prilaria.writing.databinding.LayoutLongWritingMainBodyBinding
import com.prilaria.writing.event.LongWritingInputEvent
import com.prilaria.writing.helper.ChatHelperJava
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.helper.VipHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Every generation request goes through the single lazily created chatGPTBot, and onDestroy()
 * stops it so callbacks still in flight find isStop set and skip their UI work.
 */
class DiscardOutlineActivity : AppActivity() {
    private val binding by viewBinding<FragmentOutlineBinding>(CreateMethod.BIND)
    /**
     * Holds the outline only after the outline request's final or failed callback, not its partial
     * chunks.
     */
    private var curOutline = ""
    /**
     * The exact prompt sent for the outline, which generateMainBody() later passes as the theme of
     * each body request.
     */
    private var curTheme = ""
    /**
     * Body editors in creation order; a refresh button looks up its editor here by its index, so
     * list position must equal chapter index.
     */
    private val mainBodyEditViewList = mutableListOf<EditText>()
    /**
     * Target of streamed body text; each newly created body view takes this role, and a refresh
     * click points it at an older one.
     */
    private var curMainBodyEditView: EditText? = null

    /**
     * Zero-based chapter position in curOutlineList, used by generateMainBody() both to pick the
     * chapter and to number the paragraph in the prompt.
     */
    private var curIndex = 0
    /**
     * One Markdown string per "##" chapter, as built by outline2List().
     */
    private var curOutlineList: List<String> = ArrayList()
    /**
     * When non-null, it is re-enabled once a body reply finishes, and onLongWritingInputEvent()
     * checks whether it is attached before adding the copy view.
     */
    private var curMainBodyNextView: Button? = null

    private val chatGPTBot by lazy {
        ChatGPTBot()
    }

    companion object {
        /**
         * Static, so a later start() call overwrites the input for any instance of this screen;
         * the callback in generate() reaches it as Companion.text because its own parameter is
         * also named text.
         */
        private var text: String = ""
        private var text2: String = ""
        /**
         * The inputs must be stored before startActivity(), because initData() reads them from
         * these fields rather than from Intent extras.
         */
        fun start(context: Context, text: String, text2: String) {
            val intent = Intent(context, DiscardOutlineActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is launched from a context
            // that is not itself an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.text = text
            this.text2 = text2
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The matching unregister in onDestroy() keeps the event bus from holding this finished
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stopping after unregistering means a reply that arrives late returns at its isStop check
        // instead of posting UI work.
        chatGPTBot.stopTalk()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outline
    }

    override fun initView() {
        // Pads for the title bar, uses the theme navigation colour, and picks dark status-bar
        // icons only when the app is not in dark theme.
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color)
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)).init()
        // Validates the edited outline before splitting it into chapters; on success it only
        // rebuilds curOutlineList and restarts from chapter 0.
        binding.start.setOnClickListener {
            val content = binding.outlineEdit.text.toString()
            if (content.isEmpty()) {
                toast("大纲内容不能为空，请先生成大纲")
                return@setOnClickListener
            }
            val mainTitle = extractMainTitle(content)
            val chapters = extractOutline(content)
            // The title can match the regex yet trim to empty (for example "#" followed only by
            // spaces), so both null and empty are rejected, as is an outline with no "##" chapter.
            if ((mainTitle == null || mainTitle.isEmpty()) || chapters.isEmpty()) {
                toast("大纲内容格式不正确，请重新生成")
                return@setOnClickListener
            }

            curOutlineList = outline2List(chapters)
            curIndex = 0

        }
    }

    override fun initData() {
        // The prompt is the topic, a full-width comma label meaning reference material, then the
        // reference text; generate() builds the same string.
        val ask =
            text + "，参考资料：" + text2
        generateOutline(ask)
    }

    /**
     * Requests a complete document in one go through the completionsBaidu40 model, with a loading
     * popup that neither an outside touch nor Back can close.
     */
    private fun generate() {
        val loadingPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("正在生成中...").show()

        val ask =
            text + "，参考资料：" + text2
        val generateOutlineAsk =
            chatGPTBot.createNewAsk(
                ask,
                10,
                ChatModelV2Data.createDocumentWriting(
                    text,
                    null,
                    text2
                )
            )

        chatGPTBot.completionsBaidu40(
            generateOutlineAsk,
            ChatModelV2Data.createDocumentWriting(
                text,
                null,
                text2
            ),
            object : ChatGPTBotCallBack {
                override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                    Timber.d("ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ",
                        isSucceed,
                        done,
                        text)
                    // Checked on the callback thread to skip posting at all, and again inside the
                    // post because stopTalk() may run between posting and execution.
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return
                    }
                    UiKit.post {
                        if (isFinishing) return@post
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post
                        }


                        // This branch covers failure and the final chunk; only a successful chunk
                        // that is not final falls to the else branch and is shown as partial text.
                        if (!isSucceed || isSucceed && done) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }
                            if (!isSucceed) {
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle("温馨提示")
                                builder.setMessage("生成公文写作失败，请重试")
                                builder.setPositiveButton("确定", null)
                                builder.show()
                                return@post
                            }
                            // This counts once per successful request.
                            DocumentWritingCountHelper.addCount()
                            val record = DocumentWritingHistoryModel()
                            // Builds a history record from the two original inputs and the final
                            // reply text.
                            record.before1 = Companion.text
                            record.before2 = Companion.text2
                            record.after = text
                            record.time = System.currentTimeMillis()
                        } else {
                            // Each partial chunk replaces the whole field content, and the cursor
                            // moves to its end.
                            binding.outlineEdit.setText(text)
                            binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                        }
                    }
                }

                override fun noCount(msg: String?) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s", msg)

                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        // Only this request's quota callback opens the VIP popup before showing
                        // the server message; the outline and body requests show the message
                        // alone.
                        VipHelper.showOpenVipPopupByChat(context, ChatModelEnum.BaiDu)
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage(msg)
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage("生成公文写作失败，请重试")
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            }, isUseModel = false,
            type = "APP-公文写作"
        )
    }

    /**
     * 生成文章大纲
     */
    private fun generateOutline(theme: String) {
        // An empty theme returns before any popup or request, so nothing needs dismissing.
        if (theme.length == 0) {
            toast("写作主题为空，无法生成文章大纲")
            return
        }

        // Resets chapter progress because a new outline makes the old chapter indices meaningless.
        curIndex = 0
        curTheme = theme
        // Back may close this popup, but that does not stop the request; later callbacks still
        // update the outline field.
        val loadingPopup = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(true).asLoading("正在生成中...").show()

        // getGenerateOutlineAsk() hands modelV2 to createNewAsk() with a fixed 10, and
        // completionsV35 also receives modelV2.
        var modelV2 = ChatModelV2Data.createLongWritingByGenerateOutline()
        var input = getGenerateOutlineAsk(theme, modelV2)

        chatGPTBot.completionsV35(input, modelV2,
            object :
                ChatGPTBotCallBack {
                override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                    Timber.d(
                        "ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ",
                        isSucceed,
                        done,
                        text
                    )
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return
                    }
                    UiKit.post {
                        if (isFinishing) return@post
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post
                        }

                        // On failure as well as on the final chunk, any non-null text is shown and
                        // stored as curOutline, and a null text leaves both as they were.
                        if (!isSucceed || isSucceed && done) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }

                            // 做特殊处理，判断是否有关键词序号，如果有，做替换
                            if (text != null) {
                                val result = replaceResult(text).apply {
                                    binding.outlineEdit.setText(this)
                                    binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                                    // 设置到大纲
                                    curOutline = this
                                }
                            }

                        } else {
                            // 做特殊处理，判断是否有关键词序号，如果有，做替换
                            if (text != null) {
                                // Partial chunks are cleaned and displayed but do not change
                                // curOutline.
                                val result = replaceResult(text).apply {
                                    binding.outlineEdit.setText(this)
                                    binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                                }
                            }
                        }
                    }
                }

                override fun noCount(msg: String?) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s", msg)
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage(msg)
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage("生成失败，请重试")
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            }, isUseModel = false,
            type = "APP-长文写作生成文章大纲"
        )
    }


    /**
     * Deletes six connective phrases, each followed by a full-width comma, wherever they occur;
     * for example "首先，背景介绍" becomes "背景介绍".
     */
    private fun replaceResult(text: String): String {
        // This check only decides whether to log; the replacements below run either way.
        if (text.contains("首先，") || text.contains("其次，") || text.contains("总之，") || text.contains(
                "此外，"
            ) || text.contains(
                "最后，"
            ) || text.contains(
                "因此，"
            )
        ) {
            Timber.d("replaceResult 出现关键字")
        }
        return text.replace("首先，", "")
            .replace("其次，", "")
            .replace("总之，", "")
            .replace("此外，", "")
            .replace("最后，", "")
            .replace("因此，", "")
    }

    /**
     * With newEdit set, a fresh body view is created and, inside createMainBodyEditView(), becomes
     * the streaming target; a refresh passes false to reuse the editor already chosen.
     */
    private fun generateMainBody(newEdit: Boolean) {
        if (newEdit) {
            addMainBodyView(createMainBodyEditView(curIndex, ""), false)
        }
        val loadingPopup =
            XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(true)
                .asLoading(
                    "正在生成中..."
                ).show()

        // An out-of-range curIndex sends an empty chapter instead of throwing, so a request can be
        // made before any outline has been split.
        var modelV2 = ChatModelV2Data.createLongWritingByGenerateMainBody(
            curTheme,
            if (curIndex < curOutlineList.size) curOutlineList[curIndex] else ""
        )

        // The paragraph number is one-based: curIndex 0 asks for paragraph 1, curIndex 2 for
        // paragraph 3.
        val askContent =
            "请使用提供的提纲内容来扩写" + (curIndex + 1) + "段文本。写作应紧扣特定要点进行，超过要点数时你再自行发挥。只回复扩写的内容，不得回复出其他任何与扩写无关的内容，像是当前是第几点或者提示或者其他反馈等等"

        val input = getGenerateMainBodyAsk(askContent, modelV2)
        chatGPTBot.completionsV35(input, modelV2,
            object :
                ChatGPTBotCallBack {
                override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                    Timber.d(
                        "ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ",
                        isSucceed,
                        done,
                        text
                    )
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return
                    }
                    UiKit.post {
                        if (isFinishing) return@post
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post
                        }

                        // Any failure or the final chunk closes the popup; text is written only
                        // when there is a current editor and a non-null reply.
                        if (!isSucceed || isSucceed && done) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }

                            // 做特殊处理，判断是否有关键词序号，如果有，做替换
                            val editView = getCurMainBodyEditView()
                            if (editView != null && text != null) {
                                editView.setText(replaceResult(text))
                                editView.setSelection(editView.text.toString().length)
                            }

                            // Re-enables the next button once the reply has finished or failed.
                            if (curMainBodyNextView != null) {
                                curMainBodyNextView?.isEnabled = true
                            }

                        } else {
                            // 做特殊处理，判断是否有关键词序号，如果有，做替换
                            val editView = getCurMainBodyEditView()
                            if (editView != null && text != null) {
                                editView.setText(replaceResult(text))
                                editView.setSelection(editView.text.toString().length)
                            }
                        }
                    }
                }

                override fun noCount(msg: String?) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s", msg)
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage(msg)
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) return@post

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage("生成失败，请重试")
                        builder.setPositiveButton("确定", null)
                        builder.show()
                    }
                }

                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            }, isUseModel = false,
            type = "APP-长文写作生成正文"
        )
    }

    /**
     * createNewAsk() returns a JSON array string; parsing it and serialising it again gives the
     * same array in fastjson's output form, and getGenerateMainBodyAsk() does the same thing.
     */
    private fun getGenerateOutlineAsk(ask: String, data: ChatModelV2Data): String {
        val askArray = chatGPTBot.createNewAsk(ask, 10, data)
        val jsonArray = JSONArray.parseArray(askArray)
        return jsonArray.toJSONString()
    }

    private fun getGenerateMainBodyAsk(ask: String, data: ChatModelV2Data): String {
        val askArray =
            chatGPTBot.createNewAsk(ask, 10, data)
        val jsonArray = JSONArray.parseArray(askArray)
        return jsonArray.toJSONString()
    }

    /**
     * 提取 "# xxx" 主标题
     */
    private fun extractMainTitle(content: String) = run {
        var result: String? = null
        // Matches a line of optional spaces, one "#", one whitespace, then a non-"#" character and
        // at least one more, so "## A" and "# A" do not match but "# 标题" yields "标题".
        val regex = """^\s*#\s([^#].+)""".toRegex()
        for (line in content.lines()) {
            if (line.matches(regex)) {
                // Only the first matching line counts, and surrounding whitespace is trimmed from
                // the captured title.
                result = regex.find(line)?.groupValues?.get(1)?.trim()
                break
            }
        }
        result
    }

    /**
     * 提取大纲 "## xxx" 和 "### xxx" markdown
     */
    private fun extractOutline(content: String): Map<String, List<String>> {
        // Names the "##" chapter that following "###" lines belong to; it stays null until the
        // first chapter, so earlier "###" lines are dropped.
        var currentMainTitle: String? = null

        var currentSubTitle = ""
        // "##" must be followed by whitespace and a non-"#" character, so "### x" never counts as
        // a chapter, and a "###" line needs whitespace after its third "#".
        val regex2 = """^\s*##\s([^#].+)""".toRegex()
        val regex3 = """^\s*###\s(.+)""".toRegex()

        var outlineSections = LinkedHashMap<String, MutableList<String>>()
        for (line in content.lines()) {
            if (line.matches(regex2)) {
                currentSubTitle = regex2.find(line)?.groupValues?.get(1) ?: ""
                currentMainTitle = currentSubTitle
                // A repeated chapter heading resets its list while the LinkedHashMap keeps its
                // first position; headings are not trimmed, so "## A " gives the key "A ".
                outlineSections[currentSubTitle] = mutableListOf()
            } else if (line.matches(regex3)) {
                currentSubTitle = regex3.find(line)?.groupValues?.get(1) ?: ""
                // A sub-heading is appended to the latest chapter, so "## 背景" then "### 1.1" gives
                // {"背景": ["1.1"]}.
                currentMainTitle?.let {
                    outlineSections[it]?.add(currentSubTitle)
                }
            }
        }

        return outlineSections
    }


    /**
     * Rebuilds Markdown per chapter in map order: {"背景": ["a", "b"]} becomes "## 背景 \n### a \n###
     * b \n", and a chapter without subsections becomes "## 背景 \n".
     */
    fun outline2List(outlineMap: Map<String, List<String>>): List<String> {
        val result = mutableListOf<String>()
        outlineMap.forEach { (key, value) ->
            var sub = ""
            value.forEach {
                sub += "### $it \n"
            }

            val item = "## $key \n$sub"
            result.add(item)
        }

        return result
    }

    private fun addMainBodyView(view: View, next: Boolean) {
    }

    /**
     * Inflates one body section, wires refresh, copy and share to its own editor, then records
     * that editor both as the current target and at the end of mainBodyEditViewList.
     */
    private fun createMainBodyEditView(index: Int, text: String): View {
        val view =
            layoutInflater.inflate(R.layout.layout_long_writing_main_body, null)

        val bindingLayout = LayoutLongWritingMainBodyBinding.bind(view)
        bindingLayout.refresh.setOnClickListener {
            // Assumes the editor for this index sits at the same position in mainBodyEditViewList,
            // which holds only while views are appended in index order.
            curMainBodyEditView = mainBodyEditViewList[index]
            // generateMainBody() reads curIndex before it returns, to choose the chapter and the
            // paragraph number, so restoring it straight away keeps chapter progress while the
            // reply still goes to the chosen editor.
            val savedIndex = curIndex
            curIndex = index
            generateMainBody(false)
            curIndex = savedIndex
        }
        val mainBodyTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        bindingLayout.copy.setOnClickListener {
            ClipboardUtils.copyText(context, bindingLayout.mainBodyEdit.text.toString())
            toast("复制成功")
        }
        bindingLayout.share.setOnClickListener {
            // The file name pattern puts hyphens rather than colons in the time part, giving names
            // like "AI长文写作-yyyy-MM-dd HH-mm-ss.txt".
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
            val date = Date()
            val name = "AI长文写作" + "-" + simpleDateFormat.format(date) + ".txt"

            ChatHelperJava.save(context,
                bindingLayout.mainBodyEdit.text.toString(),
                LocalConfig.TEXT_SAVE_PATH,
                name,
                true,
                null)
        }
        bindingLayout.mainBodyEdit.addTextChangedListener(mainBodyTextWatcher)
        // Set after the watcher is attached, so the watcher also sees this initial text.
        bindingLayout.mainBodyEdit.setText(text)
        curMainBodyEditView = bindingLayout.mainBodyEdit
        mainBodyEditViewList.add(bindingLayout.mainBodyEdit)
        return view
    }

    private fun getCurMainBodyEditView(): EditText? {
        return curMainBodyEditView
    }

    /**
     * Runs on the main thread, since it replaces the outline text and inflates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLongWritingInputEvent(event: LongWritingInputEvent) {
        binding.outlineEdit.setText(event.model.outline)

        val mainBodyJson = event.model.mainBodyJson
        if (TextUtils.isEmpty(mainBodyJson)) {
            curIndex = 0
        } else {
            // The non-null assertion throws if the stored body string parses to null.
            val jsonArray = JSONArray.parseArray(mainBodyJson)!!
            curIndex = 0
            // This local shadows the field, so the field curOutline keeps its previous value.
            val curOutline = event.model.outline
            curOutlineList = outline2List(extractOutline(curOutline))
            Timber.d("onLongWritingInputEvent curIndex " + curIndex)
            Timber.d("onLongWritingInputEvent jsonArray " + (jsonArray.size - 1))
            // Computed while curIndex is still 0, so next is false only for an outline with
            // exactly one chapter: three chapters give 0 != 2, and an empty list gives 0 != -1.
            val next: Boolean = (curIndex != curOutlineList.size - 1)
            // Creates one view per stored section; curIndex ends at the last stored index, and an
            // empty array leaves it at 0.
            for (i in 0..jsonArray.size - 1) {
                curIndex = i
                val item: String = jsonArray.getString(i)
                addMainBodyView(createMainBodyEditView(i, item), next)
            }
            // With a single-chapter outline, the copy view is added only when the next button is
            // attached to a parent, and any exception is printed rather than thrown.
            if (!next) {
                curMainBodyNextView?.let {
                    if (it.parent != null) {
                        try {
                            addMainBodyCopyView()
                        } catch (exc: Exception) {
                            exc.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun addMainBodyCopyView() {
    }
}
