/*
 * Collects a job position (required) and an optional work description in two text fields and hands
 * both to ArticleActivity to produce a regularization application. initView gives each field a
 * clear button that toggles on the edit's callback, plus an example button and a start button. The
 * start handler checks login, then the usage limit, then that the position is not empty, and stops
 * at the first check that fails. From onCreate until onDestroy the activity is registered on the
 * default EventBus. While registered, a DocumentWritingInputEvent overwrites both fields on the
 * main thread.
 */
package com.prilaria.writing.ui.activity.workplace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentFullMemberBinding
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

class FullMemberActivity : AppActivity() {

    /**
     * Binds to the view already set as content rather than inflating a new hierarchy.
     */
    private val binding: FragmentFullMemberBinding by viewBinding(CreateMethod.BIND)
    /**
     * Only the position label carries the red asterisk, because only that field is checked on
     * start.
     */
    val text = "工作岗位<font color='#FF0000'>*</font>"
    /**
     * The flagged fromHtml overload needs API 24 (N); earlier versions use the deprecated
     * single-argument form.
     */
    val spanned  = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    /**
     * Plain text with no markup, run through the same HTML path so both labels are set the same
     * way.
     */
    val text1 = "工作内容"
    val spanned1  = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FullMemberActivity::class.java)
            // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added to
            // let startActivity succeed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate so EventBus drops its reference once the
        // screen is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_full_member
    }

    override fun initView() {
        // Status-bar icons are dark only when the app is not in dark theme.
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }

        // Both clear buttons start hidden. Each edit's callback then sets its own button's
        // visibility independently.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.title2.text = spanned
        binding.title3.text = spanned1

        // Each field is filled with sample text separately, and only if that field is empty. If
        // only the position was typed, only the work content gets the sample.
        binding.example.setOnClickListener {
            val text = binding.inputEdit.text
            if (text == null || text.isEmpty()) {
                binding.inputEdit.setText("市场专员")
            }
            val text2 = binding.input2Edit.text
            if (text2 == null || text2.isEmpty()) {
                binding.input2Edit.setText("收集潜在用户的信息,完成销售任务,宣传公司政策,制定预算")
            }
        }

        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            // Only the position is validated. An empty work content passes, so the prompt below
            // carries an empty value after its label.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入工作岗位")
                return@setOnClickListener
            }
            // The combined prompt labels both values. For example, position "A" and content "B"
            // give "工作岗位:A,工作内容:B".
            val text = "工作岗位:${binding.inputEdit.text},工作内容:${binding.input2Edit.text}"
            // The model and the next two arguments carry the raw field texts, and the four
            // trailing empty strings fill slots this two-field screen does not use.
            ArticleActivity.start(
                context, "转正申请", text,
                ChatModelV2Data.FullMember(
                    binding.inputEdit.text.toString(),
                    binding.input2Edit.text.toString()
                ),
                binding.inputEdit.text.toString(), binding.input2Edit.text.toString(),
                "", "", "", ""
            )
        }

    }

    override fun initData() {
    }

    /**
     * Runs on the main thread because both setText calls touch views. getText1 goes to the
     * position field and getText2 to the work content field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.getText1())
        binding.input2Edit.setText(event.model.getText2())
    }

}
