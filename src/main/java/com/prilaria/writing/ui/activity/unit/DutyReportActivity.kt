/*
 * Collects the three inputs of a duty report (work background, writing period and keyword points),
 * checks them and opens OutlineActivity with them. The fields can be filled by typing, by the
 * example button, or by a DocumentWritingInputEvent posted on EventBus. The chosen period is kept
 * twice, in paramLanguage and in the language label, and every path that sets one also sets the
 * other. The activity registers with EventBus in onCreate and unregisters in onDestroy, so events
 * reach it only while it is alive.
 */
package com.prilaria.writing.ui.activity.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentDutyReportBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.OutlineActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DutyReportActivity : AppActivity() {

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, DutyReportActivity::class.java)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    private val binding by viewBinding<FragmentDutyReportBinding>()

    ////必填
    val text = "填写工作背景" + "<font color=\'#FF0000\'>*</font>"
    /**
     * These run as property initializers when the activity is constructed; API 24+ uses the
     * flagged fromHtml overload and older releases the deprecated one-argument form, and the red
     * asterisk marks the title as a required field.
     */
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    ////必填
    val text1 = "选择写作周期" + "<font color=\'#FF0000\'>*</font>"
    val spanned1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    ////必填
    val text2 = "填写工作要点关键词" + "<font color=\'#FF0000\'>*</font>"
    val spanned2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_duty_report
    }

    override fun initView() {
        // reset() clears any earlier bar settings before titleBar pads the title layout under the
        // status bar; the status bar font is dark only when the dark theme is off.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.titleBar(findViewById<View>(R.id.titleLayout))
        immersionBar
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)).init()

        binding.home.setOnClickListener {
            finish()
        }

        // Clear buttons start hidden and are shown only while the edit's clear-visible callback
        // passes true.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { v: View? -> binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { v: View? -> binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { requestedFocus ->
            binding.input2Clear.visibility = if (requestedFocus) View.VISIBLE else View.GONE
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2
        // A null selection is ignored; otherwise the picked label is stored and displayed
        // together, which the start check below relies on.
        binding.languageLayout.setOnClickListener {
            XPopup.Builder(context)
                .asBottomList("请选择写作周期",
                    arrayOf("季报","半年报","年报"),
                    object : OnSelectListener {
                        override fun onSelect(
                            position: Int,
                            text: String?,
                        ) {
                            text?.let{
                                paramLanguage = it
                                binding.language.text = it
                            }
                        }
                    })
                .show()
        }

        // Only empty fields get sample values, so anything the user already entered is kept.
        binding.example.setOnClickListener {
            if(binding.inputEdit.text.isNullOrEmpty()){
                binding.inputEdit.setText("区融媒中心主任")
            }

            if(paramLanguage.isEmpty()){
                paramLanguage = "季报"
                binding.language.text =paramLanguage
            }

            if(binding.input2Edit.text.isNullOrEmpty()){
                binding.input2Edit.setText("政务宣传、守正创新、新媒体宣传、群众工作")
            }
        }

        // Checks run in order: login, usage limit, then each required field, and the first failure
        // returns without opening the outline screen.
        binding.start.setOnClickListener {
            if(!UserHelper.LoginCanUse(context)){
                return@setOnClickListener
            }

            if(DocumentWritingCountHelper.checkAndShowLimit(context)){
                return@setOnClickListener
            }

            if (binding.inputEdit.text?.isEmpty() == true) {
                toast("请填写工作背景")
                return@setOnClickListener
            }

            // The period is checked through its label rather than paramLanguage; both hold the
            // same value because every writer sets them together.
            if (binding.language.text?.isEmpty() == true) {
                toast("请选择写作周期")
                return@setOnClickListener
            }


            if (binding.input2Edit.text?.isEmpty() == true) {
                toast("请填写工作要点关键词")
                return@setOnClickListener
            }

            // For background "A", period 季报 and keywords "B", this yields 工作背景A，写作周期：季报，关键要点关键词：B.
            val message = ("工作背景" + binding.inputEdit.text
                    + "，写作周期：" + paramLanguage
                    + "，关键要点关键词：" + binding.input2Edit.text)

            val content = ChatModelV2Data.DutyReportOutline(
                binding.inputEdit.text.toString(),
                paramLanguage,
                binding.input2Edit.text.toString()
            )
            // Passes the report title, the combined message, the outline model and the three raw
            // fields, with empty strings for the last three arguments.
            OutlineActivity.start(
                context,
                "述职报告",
                message,
                content,
                binding.inputEdit.text.toString(),
                paramLanguage,
                binding.input2Edit.text.toString(), "", "", "")
        }


    }

    override fun initData() {

    }

    /**
     * Empty until a period is chosen, by the bottom list, the example button or an input event.
     */
    var paramLanguage = ""

    /**
     * Delivered on the main thread so the views can be written directly; the event overwrites all
     * three fields, including any user input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)

        // The period label is updated together with the stored period.
        paramLanguage = event.model.text2
        binding.language.text = paramLanguage
        binding.input2Edit.setText(event.model.text3)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering needs at least one @Subscribe method, which onDocumentWritingInputEvent
        // provides.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the bus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
