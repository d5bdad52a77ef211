/*
 * Gathers a passage to continue and an optional note on how to continue it, then opens
 * ArticleActivity with a text-continuation request. initView sets the hint, wires a clear button
 * for each of the two fields, fills sample text and validates input on start. While the activity
 * is between onCreate and onDestroy, EventBus delivers DocumentWritingInputEvent, which overwrites
 * both fields. Only the first field is mandatory, so only its label, spanned1, carries a red
 * asterisk.
 */
package com.prilaria.writing.ui.activity.authoring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentTextContinuationBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.ArticleActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextContinuationActivity : AppActivity() {

    private val binding by viewBinding<FragmentTextContinuationBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy so that DocumentWritingInputEvent can refill both
        // fields while the screen is alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_continuation
    }

    override fun initView() {
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.home.setOnClickListener {
            finish()
        }
        // The hint is set in code and shows a reference passage of the kind expected in the first
        // field.
        binding.input1Edit.hint =
            "请填写续写前内容，参考: 一是优化服务体验。以\"三化\"建设为抓手,深化推进基层政务标准化规范化建设,持续完善政务服务事项办理流程,不断提升政务服务质量。"
        // Each clear button starts hidden, and the callback on its own edit field toggles it
        // independently of the other field.
        binding.input1Clear.visibility = View.GONE
        binding.input1Clear.setOnClickListener {
            binding.input1Edit.setText("")
        }
        binding.input1Edit.setOnClearVisibleEvent {
            binding.input1Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.title3.setText(spanned1)
        binding.title4.setText(spanned2)
        // Each field is filled only if it is empty. For example, when the first field already
        // holds text, only the second field receives sample text.
        binding.example.setOnClickListener {
            if (binding.input1Edit.text.isNullOrEmpty()) {
                binding.input1Edit.setText("一是优化服务体验。以\"三化\"建设为抓手,深化推进基层政务标准化规范化建设,持续完善政务服务事项办理流程,不断提升政务服务质量。")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("提高透明度与公信力、创新宣传内容形式")
            }
        }
        // The checks run in order: login, usage limit, then an empty first field. Any failure
        // returns early without opening ArticleActivity.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(getContext())) return@setOnClickListener
            val context = getContext()
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            // Only the first field is validated. An empty second field passes through as an empty
            // string.
            if (binding.input1Edit.text.isNullOrEmpty()) {
                toast("请输入原文内容")
                return@setOnClickListener
            }

            // Both fields are joined under their labels. With an empty second field, msg ends with
            // its label followed by nothing.
            val msg =
                "续写内容:${binding.input1Edit.text},续写内容说明:${binding.input2Edit.text}"
            val ChatModelData = ChatModelV2Data.TextContinuation(binding.input1Edit.text.toString(), binding.input2Edit.text.toString())

            // The two raw inputs fill the first two of the six trailing string slots, and the
            // remaining four are empty.
            ArticleActivity.start(
                getContext(),
                "文本续写",
                msg,
                ChatModelData,
                binding.input1Edit.text.toString(), binding.input2Edit.text.toString(), "", "", "", ""
            )
        }
    }

    /**
     * This runs on the main thread because it writes to views. It overwrites both fields,
     * including any text the user has typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.input1Edit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

    override fun initData() {

    }

    /**
     * The red font tag renders the asterisk as a colored span that marks the field as required.
     */
    val text1 = "原文内容" + "<font color='#FF0000'>" + "*" + "</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }
    /**
     * This label has no markup, so the second field shows no required marker, which matches the
     * lack of validation for it.
     */
    val text2 = "续写内容说明"
    /**
     * This uses the same API-level split as spanned1, although this text has no tags for fromHtml
     * to convert.
     */
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    var paramLanguage: String = "请选择写作周期"

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android
         * requires a new task for that case.
         */
        fun start(context: Context) {
            val starter =
                Intent(context, TextContinuationActivity::class.java)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
