/*
 * Collects an internship position (required) and optional supplementary content, then opens
 * ArticleActivity with an InternshipReport model and a combined description. initView wires up the
 * clear buttons, the example filler and the start button. The start click has to pass a login
 * check, a usage-count check and a non-empty position before it launches anything. While the
 * activity is alive it stays registered on the default EventBus, so a DocumentWritingInputEvent
 * posted elsewhere refills both inputs.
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
import com.prilaria.writing.databinding.FragmentInternshipReportBinding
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

class InternshipReportActivity : AppActivity() {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, InternshipReportActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. When
            // the caller is an Activity, the new screen joins the caller's task instead.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    private val binding: FragmentInternshipReportBinding by viewBinding()


    /**
     * The font tag makes fromHtml render the asterisk as a red span after the label, marking the
     * field as required. This label is shown through title2 in initView.
     */
    val text = "实习岗位<font color='#FF0000'>*</font>"
    /**
     * The flags overload exists only from API 24 (N), so older devices fall back to the
     * single-argument form.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    /**
     * This text holds no markup, so spanned1 carries no styling even though it goes through
     * fromHtml.
     */
    val text1 = "补充内容"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration must be paired with the unregister in onDestroy. Otherwise the bus
        // keeps a reference to the destroyed activity and can deliver events to its stale views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_internship_report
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
        // The clear button starts hidden. After that, its visibility follows the boolean that
        // inputEdit reports through setOnClearVisibleEvent.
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
        // Fills in a sample position only when the field is empty, so typed input is never
        // overwritten.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("百度AI产品经理助理")
            }
        }
        // The checks run in order: login, then the usage limit, then the required position. Any
        // failure returns before the model is built, while the supplementary field may stay empty.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(this.context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(this.context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入实习岗位")
                return@setOnClickListener
            }
            // For position "A" and an empty supplement, desc becomes "实习岗位:A,补充内容:".
            val desc = "实习岗位:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"

            val model = ChatModelV2Data.InternshipReport(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString()
            )
            // After model come the two raw field texts, then four empty strings.
            ArticleActivity.start(
                this.context,
                "实习报告",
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
     * Delivery is forced onto the main thread, so setting the EditTexts here is allowed even if
     * the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
