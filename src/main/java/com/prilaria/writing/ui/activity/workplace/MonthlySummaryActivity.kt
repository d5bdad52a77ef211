/*
 * Collects a job position, work content and work plan for a monthly summary and hands them to the
 * article generation screen. initView connects each input to its clear button and fills sample
 * values on request. On start it checks login and the usage limit and requires the first field. It
 * then builds a combined prompt and a structured MonthlySummary record. Registration with the
 * default EventBus between onCreate and onDestroy lets an incoming DocumentWritingInputEvent
 * refill all three inputs.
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
import com.prilaria.writing.databinding.FragmentMonthlySummaryBinding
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

/**
 * 月度总结
 * */
class MonthlySummaryActivity : AppActivity() {
    /**
     * Binds to the view already inflated from getLayoutId instead of inflating its own, as
     * CreateMethod.BIND requests.
     */
    private val binding by viewBinding<FragmentMonthlySummaryBinding>(CreateMethod.BIND)
    /**
     * Label markup; the red asterisk marks the job field as the one input that the start handler
     * refuses to leave empty.
     */
    val text = "工作岗位<font color='#FF0000'>*</font>"
    /**
     * API 24 (N) and later use the flagged overload because the one-argument fromHtml is
     * deprecated there; LEGACY mode keeps the older parsing behavior.
     */
    val spanned =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(text)
        }
    val text1 = "工作内容"
    /**
     * These two labels carry no markup, so parsing yields plain text that is still assignable as a
     * Spanned title.
     */
    val spanned1 =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                text1,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(text1)
        }
    val text2 = "工作计划"
    val spanned2 =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                text2,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(text2)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime; without the unregister the bus would keep the activity reachable.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_monthly_summary
    }

    override fun initView() {
        // Places the title bar below the status bar and tints the navigation bar from the theme.
        // Dark status bar icons are used only in light theme so they stay readable.
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding!!.home.setOnClickListener {
            finish()
        }




        // Each clear button starts hidden, and the boolean its edit field reports through
        // setOnClearVisibleEvent then shows or hides it; tapping it empties that field.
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
        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener {
            binding.input3Edit.setText("")
        }
        binding.input3Edit.setOnClearVisibleEvent {
            binding.input3Clear.visibility = if (it) View.VISIBLE else View.GONE
        }



        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        // Fills only fields that are still empty, so text the user already typed is kept.
        binding.example.setOnClickListener {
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


        binding.start.setOnClickListener {
            // Guards run in order and each ends the click: login first, then the usage limit
            // check, which aborts when it returns true. Only after both pass is the required job
            // field checked with a toast.
            if (!UserHelper.LoginCanUse(context))
                return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入原文内容")
                return@setOnClickListener
            }
            // Only the job field is required, so later parts may be blank; e.g. job A, content B
            // and an empty plan give 工作岗位:A,工作内容:B,工作计划:.
            val text =
                "工作岗位:${binding.inputEdit.text},工作内容:${binding.input2Edit.text},工作计划:${binding.input3Edit.text}"
            val data = ChatModelV2Data.MonthlySummary(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString()
            )
            // Passes the title, the combined prompt, the structured record and the three raw field
            // values, with empty strings in the last three positions.
            ArticleActivity.start(
                context,
                "月度总结",
                text,
                data,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
                "",
                "",
                ""
            )
        }
    }

    override fun initData() {
    }

    /**
     * Delivered on the main thread because it writes straight into the edit fields. It overwrites
     * all three inputs with text1 to text3 from the event model, whatever they held before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }


    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity, such as an
         * Application or Service context, because Android needs a task to launch into from those.
         */
        fun start(context: Context) {
            val intent = Intent(context, MonthlySummaryActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
