/*
 * Sets up a research-report writing request: the user picks one of two report types, enters a
 * research subject and key-point keywords, then starts outline generation. The selected type is
 * tracked twice, as drawable tags on select01/select02 and as the `backdrop` label, and every
 * handler that changes one also updates the other. The activity listens on EventBus from onCreate
 * to onDestroy, so a DocumentWritingInputEvent can refill the type and both fields. The start
 * button checks login and the usage limit, checks the fields, then passes a prompt and structured
 * data to OutlineActivity.
 */
package com.prilaria.writing.ui.activity.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentResearchReportBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.OutlineActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResearchReportActivity : AppActivity() {

    // <editor-fold defaultstate="collapsed" desc="基础实体虚构区">

    private val binding: FragmentResearchReportBinding by viewBinding(CreateMethod.BIND)
    val text = "选择写作类型"
    /**
     * Label of the selected report type; initView sets it to the first option's label, and it is
     * sent as the type to OutlineActivity.
     */
    var backdrop = ""
    /**
     * Parsed once when the activity is built; API 24+ uses FROM_HTML_MODE_LEGACY, older versions
     * use the single-argument overload.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    ) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(text)

    /**
     * The font tag turns the asterisk red, marking the research subject as required; text2 does
     * the same for the keywords.
     */
    val text1 = "填写调研对象<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    ) Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(text1)

    val text2 = "填写工作要点关键词<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    ) Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(text2)
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="基础方法虚构区">
    override fun getLayoutId(): Int = R.layout.fragment_research_report
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; registration must happen before any
        // DocumentWritingInputEvent is to be received.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep the destroyed activity subscribed and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化View区">
    override fun initView() {
        // titleBar pads titleLayout below the status bar; dark status-bar icons are used only when
        // the app is not in dark theme.
        ImmersionBar.with(this).reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.home.setOnClickListener {
            finish()
        }


        // <editor-fold defaultstate="collapsed" desc="编辑内容区">
        binding.input2Clear.visibility = View.GONE
        // Clear buttons start hidden; the edit's clear-visible callback passes a boolean that
        // shows or hides its button.
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }

        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener { binding.input3Edit.setText("") }

        binding.input3Edit.setOnClearVisibleEvent {
            binding.input3Clear.visibility = if (it) View.VISIBLE else View.GONE
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="选择内容区">
        binding.backdrop01.text = "问题分析类"
        binding.backdrop02.text = "经验介绍类"
        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2
        // The tag holds the drawable shown; ic_select01 marks the selected type
        binding.select01.tag = R.drawable.ic_select01
        binding.select02.tag = R.drawable.ic_select02
        // Both tags were set just above, so at start-up the first branch runs and backdrop begins
        // as "问题分析类".
        if (binding.select01.tag == R.drawable.ic_select01) {
            backdrop = binding.backdrop01.text as String
            Log.d("init123", backdrop)
        } else if (binding.select02.tag == R.drawable.ic_select01) {
            backdrop = binding.backdrop02.text.toString()
            Log.d("init123", backdrop)
        }

        // Acts only when option 1 currently shows the unselected icon, so clicking the already
        // selected option does nothing; it swaps both icons and tags and updates backdrop.
        binding.select1layout.setOnClickListener {
            if (binding.select01.tag is Int) {
                if (binding.select01.tag == R.drawable.ic_select02) {
                    binding.select01.setImageResource(R.drawable.ic_select01)
                    binding.select01.tag = R.drawable.ic_select01
                    binding.select02.setImageResource(R.drawable.ic_select02)
                    binding.select02.tag = R.drawable.ic_select02
                    backdrop = binding.backdrop01.text as String
                }
            }

        }
        // Reads select01's tag, not select02's, because the two tags are always kept opposite; a
        // match means option 1 is selected, so the handler switches to option 2.
        binding.select2layout.setOnClickListener {
            if (binding.select01.tag is Int) {
                if (binding.select01.tag == R.drawable.ic_select01) {
                    binding.select01.setImageResource(R.drawable.ic_select02)
                    binding.select01.tag = R.drawable.ic_select02
                    binding.select02.setImageResource(R.drawable.ic_select01)
                    binding.select02.tag = R.drawable.ic_select01
                    backdrop = binding.backdrop02.text as String
                }
            }

        }

        // Sample values are filled in only for empty fields, so text the user typed is kept.
        binding.example.setOnClickListener {
            if (binding.input2Edit.text == null || binding.input2Edit.text?.length == 0) {
                binding.input2Edit.setText("国企文化创新发展")
            }
            // Re-applies the icons that match the current backdrop, so the selected type stays as
            // it is; for example "经验介绍类" shows select02 as selected.
            if (backdrop == "问题分析类") {
                binding.select01.setImageResource(R.drawable.ic_select01)
                binding.select01.tag = R.drawable.ic_select01
                binding.select02.setImageResource(R.drawable.ic_select02)
                binding.select02.tag = R.drawable.ic_select02
                backdrop = "问题分析类"
            } else if (backdrop == "经验介绍类") {
                binding.select01.setImageResource(R.drawable.ic_select02)
                binding.select01.tag = R.drawable.ic_select02
                binding.select02.setImageResource(R.drawable.ic_select01)
                binding.select02.tag = R.drawable.ic_select01
                backdrop = "经验介绍类"
            }
            if (binding.input3Edit.text == null || binding.input3Edit.text?.length == 0) {
                binding.input3Edit.setText("凝聚企业公识、核心价值引领、融入经营管理")
            }
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="逻辑方向区">

        binding.start.setOnClickListener {
            // Checks run in order: login first, then the usage limit, then the two fields; only
            // the field checks show a toast here.
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener
            // Stops only when the text is non-null and exactly empty; whitespace-only input
            // passes.
            if (binding.input2Edit.text != null && binding.input2Edit.text?.length == 0) {
                toast("请填写调研对象")
                return@setOnClickListener
            }
            if (binding.input3Edit.text != null && binding.input3Edit.text?.length == 0) {
                toast("请填写工作要点关键词")
                return@setOnClickListener
            }
            // For example, type "问题分析类", subject "国企文化创新发展" and keywords "核心价值" give
            // "写作类型问题分析类，调研对象：国企文化创新发展,工作要点关键词：核心价值".
            val promp = "写作类型$backdrop，调研对象：${binding.input2Edit.text},工作要点关键词：${binding.input3Edit.text}"
            val data = ChatModelV2Data.ResearchReportOutline(
                backdrop,
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString()
            )
            // Passes the title "调研报告", the prompt, the structured data, the three raw values
            // again, and three empty strings.
            OutlineActivity.start(
                context,
                "调研报告",
                promp,
                data,
                backdrop,
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
                "",
                "",
                ""
            )
        }

        // </editor-fold>

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="引用跳转传参区">
    override fun initData() {}
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ResearchReportActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件接收区">
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        // Runs on the main thread so it can update views; text1 picks the type, and an
        // unrecognised text1 leaves both the icons and backdrop unchanged.
        Log.d("INITV", event.model.text1)
        if (event.model.text1 == "问题分析类") {
            binding.select01.setImageResource(R.drawable.ic_select01)
            binding.select01.tag = R.drawable.ic_select01
            binding.select02.setImageResource(R.drawable.ic_select02)
            binding.select02.tag = R.drawable.ic_select02
            backdrop = event.model.text1
        } else if (event.model.text1 == "经验介绍类") {
            binding.select01.setImageResource(R.drawable.ic_select02)
            binding.select01.tag = R.drawable.ic_select02
            binding.select02.setImageResource(R.drawable.ic_select01)
            binding.select02.tag = R.drawable.ic_select01
            backdrop = event.model.text1
        }
        // Both fields are overwritten whichever type branch ran, even when neither did.
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }
    // </editor-fold>

}
