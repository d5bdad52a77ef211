/*
 * Collects a target position (required) and optional main experience, then opens ArticleActivity
 * with a JobResume model and a combined description. The input wiring in initView matches the
 * internship screen; only the labels, the sample text and the model type differ. The start click
 * must pass login, usage-limit and non-empty checks in that order. The EventBus registration spans
 * onCreate to onDestroy, so a DocumentWritingInputEvent can refill both fields during that time.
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

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentJobResumeBinding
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

class JobResumeActivity : AppActivity() {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, JobResumeActivity::class.java)
            // Without FLAG_ACTIVITY_NEW_TASK, a call from a non-Activity context such as the
            // application would fail to start the screen.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    private val binding: FragmentJobResumeBinding by viewBinding()


    /**
     * The red asterisk after the label is produced by fromHtml from the font tag and displayed in
     * title2.
     */
    val text = "意向岗位<font color='#FF0000'>*</font>"
    /**
     * FROM_HTML_MODE_LEGACY needs API 24 or higher, so the deprecated one-argument call covers
     * earlier versions.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    /**
     * This is a plain label without tags, so the parsed spanned1 has no colour span.
     */
    val text1 = "主要经历"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is balanced by the unregister in onDestroy, which stops the bus from holding the
        // finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_job_resume
    }

    override fun initView() {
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
        // The clear button is hidden until the input's clear-visible callback reports true.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {
            if (it) {
                binding.inputClear.visibility = View.VISIBLE
            } else {
                binding.inputClear.visibility = View.GONE
            }
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            if (it) {
                binding.input2Clear.visibility = View.VISIBLE
            } else {
                binding.input2Clear.visibility = View.GONE
            }
        }

        binding.title2.setText(spanned)
        binding.title3.setText(spanned1)
        // The sample position is written only into an empty field and never replaces what the user
        // typed.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("产品经理")
            }
        }
        // A false login result or a true limit result ends the click silently from this code's
        // side. An empty position shows a toast instead.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(this.context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(this.context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入意向岗位")
                return@setOnClickListener
            }
            // For position "B" and experience "C", desc is "意向岗位:B,主要经历:C".
            val desc = "意向岗位:${binding.inputEdit.text},主要经历:${binding.input2Edit.text}"
            val model = ChatModelV2Data.JobResume(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString()
            )
            // The two field texts are passed again after the model, followed by four empty
            // strings.
            ArticleActivity.start(
                this.context,
                "求职简历",
                desc,
                model,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                "",
                "",
                "",
                ""
            )
        }
    }

    override fun initData() {

    }

    /**
     * This handler runs on the main thread whatever thread posted the event, so it can update the
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
