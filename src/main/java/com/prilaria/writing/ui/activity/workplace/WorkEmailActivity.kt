/*
 * Collects three inputs for a work email (subject, recipients and key information), checks them,
 * and opens ArticleActivity with a labelled request string and a ChatModelV2Data.WorkEmail built
 * from the same values. initView wires the clear buttons, the sample-fill button and the start
 * button. The three field titles are parsed from HTML when the activity is constructed, so they
 * are ready when initView assigns them. The activity listens on the default EventBus from onCreate
 * to onDestroy, and a DocumentWritingInputEvent in that window overwrites all three fields.
 */
package com.prilaria.writing.ui.activity.workplace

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
import com.prilaria.writing.databinding.FragmentWorkEmailBinding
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

class WorkEmailActivity : AppActivity() {

    private val binding: FragmentWorkEmailBinding by viewBinding()

    override fun getLayoutId(): Int = R.layout.fragment_work_email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        val titleLayout = findViewById<View>(R.id.titleLayout)
        // The immersion bar is reset first, then the title layout is offset below the status bar,
        // and dark status-bar icons are used only when the app is not in dark theme.
        ImmersionBar.with(this).reset()
            .titleBar(titleLayout)
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.home.setOnClickListener { finish() }

        // Each clear button starts hidden; the edit's visibility callback shows it when told true
        // and hides it otherwise.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent { visible ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { visible ->
            binding.input2Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }

        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener { binding.input3Edit.setText("") }
        binding.input3Edit.setOnClearVisibleEvent { visible ->
            binding.input3Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // These titles come from the Spanned properties declared below, which were built when the
        // activity was constructed.
        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        // Fill empty fields with sample input
        binding.example.setOnClickListener {
            // Only empty fields get sample text, so anything the user already typed is kept.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("xxx项目讨论会会议邀请")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("xxx项目全体参与人员")
            }
            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("周一上午")
            }
        }

        binding.start.setOnClickListener {
            // The checks run in order: login, then the writing-count limit, then the subject, then
            // the recipients. The first check that fails ends the click without navigating. Key
            // information is never checked, so it may be left empty.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text?.isEmpty() == true) {
                toast("请输入邮件主题")
                return@setOnClickListener
            }
            if (binding.input2Edit.text?.isEmpty() == true) {
                toast("请输入发送对象")
                return@setOnClickListener
            }
            // For subject "A", recipients "B" and empty key information, the string ends with the
            // key-information label followed by nothing.
            val requestText = "邮写主题:${binding.inputEdit.text},发送对象:${binding.input2Edit.text},邮件关键信息:${binding.input3Edit.text}"
            val data = ChatModelV2Data.WorkEmail(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString()
            )
            // Passes the screen title, the request string, the model, the three raw field values
            // and three empty strings, in that order.
            ArticleActivity.start(
                context, "工作邮件", requestText, data, binding.inputEdit.text.toString()
                , binding.input2Edit.text.toString(), binding.input3Edit.text.toString(), "", "", ""
            )
        }
    }

    val text = "邮件主题<font color='#FF0000'>*</font>"
    /**
     * The two-argument fromHtml exists only from API 24 (N), so older devices use the
     * single-argument form; both render the asterisk in red.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    val text1 = "发送对象<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }
    /**
     * This title has no asterisk, matching the start button's rule that this field is optional.
     */
    val text2 = "邮件关键信息"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    override fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        // MAIN thread mode delivers the event on the UI thread, as setText requires; every field
        // is replaced, including with empty text.
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, WorkEmailActivity::class.java)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
