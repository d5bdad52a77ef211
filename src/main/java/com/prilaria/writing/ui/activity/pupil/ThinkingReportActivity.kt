/*
 * Collects a college or major and supplementary content, then passes both to ArticleActivity to
 * generate a thought-report article. initView wires the clear buttons, the example filler and the
 * start button, which checks login, usage limit and non-empty fields before launching. Between
 * onCreate and onDestroy the activity is registered on the default EventBus, so a
 * DocumentWritingInputEvent can overwrite both fields.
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
import com.prilaria.writing.databinding.FragmentThinkingReportBinding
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

class ThinkingReportActivity :  AppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with the unregister in onDestroy; without it a destroyed activity would keep
        // receiving events.
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * BIND mode attaches to the content view already set from getLayoutId instead of inflating a
     * new one.
     */
    private val binding: FragmentThinkingReportBinding by viewBinding(CreateMethod.BIND)

    val text : String = "学院或专业<font color='#FF0000'>*</font>"
    /**
     * The flags overload of fromHtml exists from API 24 (N) on. Older versions use the deprecated
     * one-argument call, which parses the same way as legacy mode.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(text)
    }
    val text1 : String = "补充内容<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(text1)
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_thinking_report
    }

    override fun initView() {
        val context: Context = this
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(context, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(! ContextExtend.isDarkThemeJava(context))
            .init()
        binding.home.setOnClickListener {
            finish()
        }
        binding.home.setOnClickListener {
            finish()
        }
        // The clear button starts hidden and is shown only while the edit's clear-visible callback
        // reports true.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent { isVisible ->
            binding.inputClear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent { isVisible ->
            binding.input2Clear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.title2.text= spanned
        binding.title3.text= spanned1
        binding.example.setOnClickListener {
            // Fill in sample values only where the fields are still empty
            if (binding.inputEdit.text.isNullOrEmpty()){
                binding.inputEdit.setText("物理学院")
            }
            if (binding.input2Edit.text.isNullOrEmpty()){
                binding.input2Edit.setText("学生会主席")
            }
        }
        binding.start.setOnClickListener {
            // The checks run in order, and any failing one ends the click. A true result from the
            // count-limit check also stops it. Only the first empty field is reported.
            if (!UserHelper.LoginCanUse(getContext())) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(getContext())) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text?.isEmpty() == true){
                toast("请输入学院或专业")
                return@setOnClickListener
            }
            if (binding.input2Edit.text?.isEmpty() == true){
                toast("请输入补充内容")
                return@setOnClickListener
            }
            val title = "思想汇报"
            // Both fields are joined into one labelled string. For example, "Physics" and "Chair"
            // give "学院或专业:Physics,补充内容:Chair". The same values also go into the ThinkingReport
            // bean and as the first two extra arguments; the last four are passed empty.
            val content = "学院或专业:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            val bean = ChatModelV2Data.ThinkingReport("${binding.inputEdit.text}", "${binding.input2Edit.text}")
            ArticleActivity.Companion.start(getContext(), title, content, bean,
                "${binding.inputEdit.text}",
                "${binding.input2Edit.text}",
                "",
                "",
                "",
                "")
        }

    }

    override fun initData() {

    }
    companion object {
        fun start(context: Context) {
            val intent = Intent().apply {
                setClass(context, ThinkingReportActivity::class.java)
            }
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    /**
     * This runs on the main thread, so the EditText updates happen on the UI thread whichever
     * thread posted the event. Both fields are replaced, including any text already typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
