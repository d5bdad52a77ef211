/*
 * Collects a job title, work content and work plan in three text fields, then opens
 * ArticleActivity to generate a midyear review from them. Each field has a clear button that
 * appears only when the field reports it should. An example button fills sample text into any
 * empty field. The activity registers with EventBus between onCreate and onDestroy, so a
 * DocumentWritingInputEvent posted in that window overwrites all three fields. The start button
 * runs the login and usage-limit checks before it builds the prompt.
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
import com.prilaria.writing.databinding.FragmentMidyearReviewBinding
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

class MidyearReviewActivity : AppActivity() {
    private val binding by viewBinding<FragmentMidyearReviewBinding>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_midyear_review
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes after super.onCreate, and onDestroy drops it, so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)).init()
        binding.home.setOnClickListener {
            finish()
        }
        // Clear buttons begin hidden; the edit's clear-visibility callback is the only thing that
        // shows them again.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent { visible ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent { visible ->
            binding.input2Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener {
            binding.input3Edit.setText("")
        }
        binding.input3Edit.setOnClearVisibleEvent { visible ->
            binding.input3Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }


        // These Spanned values are property initializers, so they are built when the activity
        // object is constructed, before any lifecycle method runs.
        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        binding.example.setOnClickListener {
            // Only empty fields get sample text, so anything the user has already typed is kept.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("市场专员")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("收集潜在用户的信息，完成销售任务，宣传公司政策，制定预算")
            }
            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("提升数据收集与分析能力、加强销售策略培训、创新宣传手段")
            }
        }
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(getContext())) return@setOnClickListener
            // A true result means the limit was hit and has been shown to the user, so generation
            // stops here.
            if (DocumentWritingCountHelper.checkAndShowLimit(getContext())) {
                return@setOnClickListener
            }
            // Only the job field is required; empty content or plan fields pass through as empty
            // text after their labels.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入原文内容")
                return@setOnClickListener
            }
            // Builds label:value pairs joined by commas; with fields A, B and C the result is the
            // job label, colon, A, comma, the content label, colon, B, comma, the plan label,
            // colon, C.
            val content = StringBuilder()
            content.append("工作岗位")
            content.append(":")
            content.append(binding.inputEdit.text)
            content.append(",")
            content.append("工作内容")
            content.append(":")
            content.append(binding.input2Edit.text)
            content.append(",")
            content.append("工作计划")
            content.append(":")
            content.append(binding.input3Edit.text)
            val data = ChatModelV2Data.MidyearReview(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString()
            )
            // Passes the review title, the combined prompt, the structured data, the three raw
            // field texts, and three empty strings for slots this screen does not fill.
            ArticleActivity.start(
                getContext(), "年中总结", content.toString(),
                data,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
                "", "", ""
            )
        }
    }

    override fun initData() {
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which setText requires; every field is
     * replaced, including fields the user has already edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

    /**
     * The red asterisk marks the job field as required, matching the single empty check in the
     * start handler.
     */
    val text = "工作岗位<font color='#FF0000'>*</font>"
    /**
     * API 24 and later need the flag overload of fromHtml; older versions only have the
     * single-argument form.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1 = "工作内容"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2 = "工作计划"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MidyearReviewActivity::class.java)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
