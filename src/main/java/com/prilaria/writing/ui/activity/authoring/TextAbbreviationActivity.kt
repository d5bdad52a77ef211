/*
 * Collects one source passage, checks the user's login and a usage limit, and then opens
 * ArticleActivity with a text-abbreviation request built from that passage. initView wires the
 * clear, sample and start buttons. While the activity is between onCreate and onDestroy, EventBus
 * delivers DocumentWritingInputEvent, which replaces the input text. The required-field label
 * comes from spanned1, an HTML string with a red asterisk.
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
import com.prilaria.writing.databinding.FragmentTextAbbreviationBinding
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

class TextAbbreviationActivity : AppActivity() {

    private val binding by viewBinding<FragmentTextAbbreviationBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy so that DocumentWritingInputEvent can refill the
        // field while the screen is alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_abbreviation
    }

    override fun initView() {
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        // Starts hidden; the edit field's callback then shows the clear button when it passes true
        // and hides it when it passes false.
        binding.input1Clear.visibility = View.GONE
        binding.input1Clear.setOnClickListener {
            binding.input1Edit.setText("")
        }
        binding.input1Edit.setOnClearVisibleEvent {
            binding.input1Clear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.home.setOnClickListener {
            finish()
        }
        // spanned1 is a property initializer, so it is already built when initView runs.
        binding.title3.setText(spanned1)
        binding.example.setOnClickListener {
            // The sample passage is filled in only when the field is empty, so it never overwrites
            // what the user typed.
            if (binding.input1Edit.text.isNullOrEmpty()) {
                binding.input1Edit.setText("通过深入了解用户需求,结合先进的技术手段,打造便捷、高效的政务服务流程,让群众在办理各类事务时能够享受到更优质的服务体验。")
            }
        }
        binding.start.setOnClickListener {
            // The checks run in order: login, usage limit, then empty input. Any failure returns
            // early, and no request is sent.
            if (!UserHelper.LoginCanUse(getContext())) return@setOnClickListener
            val context = getContext()
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.input1Edit.text.isNullOrEmpty()) {
                toast("请输入原文内容")
                return@setOnClickListener
            }

            // msg carries a label prefix for display, while the model object receives the raw
            // text.
            val msg = "缩写内容:${binding.input1Edit.text}"
            val ChatModelData = ChatModelV2Data.TextAbbreviation(binding.input1Edit.text.toString())

            // The raw input fills the first of the six trailing string slots, and the other five
            // are empty.
            ArticleActivity.start(
                getContext(),
                "文本缩写",
                msg,
                ChatModelData,
                binding.input1Edit.text.toString(), "", "", "", "", ""
            )
        }
    }

    /**
     * This runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.input1Edit.setText(event.model.text1)
    }

    override fun initData() {

    }

    /**
     * The asterisk is wrapped in a red font tag so that fromHtml renders it as a colored span.
     */
    val text1 = "原文内容" + "<font color='#FF0000'>" + "*" + "</font>"
    /**
     * On API 24 and above, this uses the flag-taking overload; older devices fall back to the
     * single-argument form.
     */
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    var paramLanguage: String = "请选择写作周期"

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android
         * requires a new task when starting an activity from a non-Activity context.
         */
        fun start(context: Context) {
            val starter =
                Intent(context, TextAbbreviationActivity::class.java)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
