/*
 * Collects a required experiment subject and optional supplementary content, then passes both to
 * the article generation screen. Two label spans are built from HTML when the object is
 * constructed. initView wires a clear button for each field, plus the sample and start buttons. An
 * EventBus subscriber overwrites both fields from posted input events, and that subscription lives
 * only between onCreate and onDestroy.
 */
package com.prilaria.writing.ui.activity.pupil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentExperimentalReportBinding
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

class ExperimentalReportActivity : AppActivity() {

    /**
     * CreateMethod.BIND binds to the view already set as content rather than inflating one, so
     * binding must not be read before that layout exists.
     */
    private val binding: FragmentExperimentalReportBinding  by viewBinding(CreateMethod.BIND)

    /**
     * The red asterisk marks the subject as the required field; only this field is checked before
     * starting.
     */
    val text: String = "实验科目<font color='#FF0000'>*</font>"
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    /**
     * This label has no markup and so no asterisk, matching that the supplement may be left empty.
     */
    val text1: String = "补充内容"
    /**
     * API 24 and later take a mode flag; older versions only offer the one-argument form.
     */
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_experimental_report
    }

    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.titleLayout)).navigationBarColorInt(
            ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color)
        ).statusBarDarkFont(
            !ContextExtend.isDarkThemeJava(this)
        ).init()
        binding.home.setOnClickListener {
            finish()
        }
        //实验科目的清空
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        // Each field reports when its clear icon should show, and the matching clear button
        // follows that state.
        binding.inputEdit.setOnClearVisibleEvent { visible: Boolean ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        //补充内容的清空
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }
        // The supplement's clear button is wired separately, so clearing one field never touches
        // the other.
        binding.input2Edit.setOnClearVisibleEvent { visible: Boolean ->
            binding.input2Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.example.setOnClickListener {
            //使用示例按钮的点击事件
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("静态路由及RIP协议配置")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("实验目的、实验原理、实验器材等")
            }
        }
        binding.start.setOnClickListener {
            //开始按钮的点击事件
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入实验科目")
                return@setOnClickListener
            }
            // The supplement is included even when empty: subject "A" with no supplement gives
            // "实验科目:A,补充内容:".
            val issue = "实验科目:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            val model =
                ChatModelV2Data.ExperimentalReport(binding.inputEdit.text.toString(),binding.input2Edit.text.toString())
            // The first two text slots carry the subject and supplement; the remaining four are
            // empty strings.
            ArticleActivity.start(
                context, "实验报告", issue, model,
                binding.inputEdit.text.toString(), binding.input2Edit.text.toString(), "", "", "", ""
            )
        }
    }

    /**
     * Delivered on the main thread because it sets views; both fields are overwritten, discarding
     * anything the user typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ExperimentalReportActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
