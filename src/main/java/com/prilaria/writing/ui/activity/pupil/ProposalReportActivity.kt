/*
 * Collects a book title and optional extra notes for a proposal report and hands them to
 * ArticleActivity to be generated. The activity registers with the default EventBus in onCreate
 * and unregisters in onDestroy, so a DocumentWritingInputEvent can refill both inputs while it is
 * alive. initView sets up the status bar and a clear button for each input. It also wires a
 * sample-topic button and the start button, which runs a login check, a usage-limit check and an
 * empty-topic check, in that order, before it launches the generator.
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
import com.prilaria.writing.databinding.FragmentProposalReportBinding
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

class ProposalReportActivity : AppActivity() {

    private val binding by viewBinding(FragmentProposalReportBinding::class.java)

    /**
     * The markup colours an asterisk red to mark the topic as required; it is parsed once, when
     * the activity object is constructed.
     */
    val text = "论文主题<font color='#FF0000'>*</font>"
    val spanned: Spanned = when {
        // API 24 and above take the overload with a mode flag; older releases only offer the
        // single-argument form.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        else -> {
            Html.fromHtml(text)
        }
    }

    val text1 = "补充内容"
    /**
     * The label has no tags, so this yields an unstyled Spanned; it goes through the same path
     * only so both titles take the same type.
     */
    val spanned1: Spanned = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
        }
        else -> {
            Html.fromHtml(text1)
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ProposalReportActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or the platform throws; an Activity caller keeps the
            // new screen in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must pair with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity and goes on delivering events to it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_proposal_report

    override fun initView() {

        // The title layout is padded below the status bar, and the status bar icons are dark only
        // outside the dark theme, so they stay readable against the background.
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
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

        // Each clear button starts hidden; after that, the boolean reported by its input's
        // clear-visible callback alone decides whether it shows.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.title2.text = spanned

        binding.title3.text = spanned1

        // The sample topic only fills an empty field, so a topic the user has typed is never
        // replaced.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("大数据背景下语言模型综述")
            }
        }

        // Each failed check ends the click: no usable login, then a true result from the limit
        // check, then an empty topic, which also shows a toast.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入论文主题")
                return@setOnClickListener
            }
            // This is the labelled display text that joins both fields. The notes part may be
            // empty: a topic with no notes gives a string that ends right after the second label.
            // The raw texts are also passed separately and inside the ProposalReport model.
            val content = "论文主题:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            val model = ChatModelV2Data.ProposalReport(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString()
            )
            ArticleActivity.start(
                context, "开题报告", content, model,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                "", "", "", ""
            )
        }

    }

    override fun initData() {

    }

    /**
     * Events arrive on the main thread, so the views can be set here directly; both fields are
     * overwritten, and an empty value in the event clears a field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

}
