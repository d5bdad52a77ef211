/*
 * Collects a job position plus work content and a work plan, then opens the shared article
 * generation screen with a quarterly summary model built from all three values. initView wires
 * three identical field and clear-button pairs, a sample-data button and a start button. Only the
 * first field is required, which is shown by the red asterisk on its label and enforced by the
 * start check. The activity stays registered on the default EventBus from onCreate to onDestroy,
 * so a DocumentWritingInputEvent can refill all three fields at once.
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

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentQuarterlySummaryBinding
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

class QuarterlySummaryActivity : AppActivity() {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity callers, which Android requires
         * when starting an activity from outside an activity task.
         */
        fun start(context: Context) {
            val intent = Intent(context, QuarterlySummaryActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Bound to the content view that the base class sets from getLayoutId, so it is valid only
     * after that layout exists.
     */
    private val binding: FragmentQuarterlySummaryBinding by viewBinding(CreateMethod.BIND)

    /**
     * Only the position label gets the red asterisk, matching the start check, which tests only
     * this field.
     */
    val text = "工作岗位<font color='#FF0000'>*</font>"

    val spanned: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }

    /**
     * These two labels have no markup, yet they go through Html.fromHtml like the first so that
     * all three titles are set the same way; unlike the position, neither field is checked before
     * starting.
     */
    val text1 = "工作内容"

    val spanned1: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text1)
        }

    val text2 = "工作计划"

    val spanned2: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text2)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy so that the bus never holds or
        // delivers to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quarterly_summary
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener { _ ->
            finish()
        }

        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }

        // Each of the three fields drives the visibility of its own clear button, and every button
        // starts hidden until its field reports content.
        binding.inputEdit.setOnClearVisibleEvent { visibility ->
            binding.inputClear.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }

        binding.input2Edit.setOnClearVisibleEvent { visibility ->
            binding.input2Clear.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener {
            binding.input3Edit.setText("")
        }

        binding.input3Edit.setOnClearVisibleEvent { visibility ->
            binding.input3Clear.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        // Fills empty fields with sample input
        binding.example.setOnClickListener { _ ->
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("产品经理")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("竞品分析、产品设计、需求排期")
            }

            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("竞品调研、产品优化")
            }
        }

        binding.start.setOnClickListener { _ ->
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入工作岗位")
                return@setOnClickListener
            }
            // Empty optional fields keep their labels; for example, position "A", empty content
            // and plan "B" give 工作岗位:A,工作内容:,工作计划:B.
            val title =
                "工作岗位:" +
                        binding.inputEdit.text + ",工作内容:" +
                        binding.input2Edit.text + ",工作计划:" +
                        binding.input3Edit.text
            // Arguments follow field order (position, content, plan), the same order passed as
            // text1 to text3; text4 to text6 stay empty because the screen has three fields.
            val chatmodel = ChatModelV2Data.QuarterlySummary(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
            )
            ArticleActivity.start(
                context = context,
                title = "季度总结",
                text = title,
                chatModel = chatmodel,
                text1 = binding.inputEdit.text.toString(),
                text2 = binding.input2Edit.text.toString(),
                text3 = binding.input3Edit.text.toString(),
                text4 = "",
                text5 = "",
                text6 = "",
            )
        }
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }
}
