/*
 * Screen that gathers three required text fields for a work plan (job position, work goal and plan
 * period) and hands them to ArticleActivity for generation. initView sets up the screen: each
 * field's clear button, the starred labels, an example button that fills empty fields, and a start
 * button that checks login, the usage limit and then each field in turn before launching. While
 * the activity is alive, an EventBus subscriber can overwrite all three fields from a
 * DocumentWritingInputEvent. Registration happens in onCreate and is undone in onDestroy.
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
import com.prilaria.writing.databinding.FragmentWorkPlanBinding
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

class WorkPlanActivity : AppActivity() {
    /**
     * BIND attaches to the view already set as content from getLayoutId rather than inflating a
     * new one, so it must be read only after that layout is in place.
     */
    private val binding: FragmentWorkPlanBinding by viewBinding(CreateMethod.BIND)

    /**
     * Each label string ends in a red asterisk that marks the field as required; all three are
     * parsed once, when the activity is constructed.
     */
    val text = "工作岗位<font color='#FF0000'>*</font>"
    /**
     * Below API 24 only the one-argument fromHtml exists, so it is used there; newer versions pass
     * legacy mode.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Html.fromHtml(text)
    } else {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    val text1 = "工作目标<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Html.fromHtml(text1)
    } else {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    }

    val text2 = "计划周期<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Html.fromHtml(text2)
    } else {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so the bus drops its reference to this activity
        // and the subscriber stops receiving events after destruction.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()


        // Clear buttons start hidden and are shown only when the edit reports through its callback
        // that it should be.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent { isVisible ->
            binding.inputClear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }


        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { isVisible ->
            binding.input2Clear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }


        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener { binding.input3Edit.setText("") }
        binding.input3Edit.setOnClearVisibleEvent { isVisible ->
            binding.input3Clear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.home.setOnClickListener {
            finish()
        }

        binding.title2.text = spanned

        binding.title3.text = spanned1

        binding.title4.text = spanned2

        binding.example.setOnClickListener {
            // Only empty fields get sample text, so anything the user has already typed is kept.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("销售业务员")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("完成1万元销售计划、保持业绩稳定以及为中秋活动进行宣传")
            }
            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("一个月")
            }
        }

        binding.start.setOnClickListener {
            // Login is checked first, then the usage limit (a true result means the limit was
            // hit), and only then the fields.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener
            // Fields are checked in on-screen order, and only the first empty one gets a toast
            // before the click returns.
            if (binding.inputEdit.text?.isEmpty() == true) {
                toast("请输入工作岗位")
                return@setOnClickListener
            }
            if (binding.input2Edit.text?.isEmpty() == true) {
                toast("请输入工作目标")
                return@setOnClickListener
            }
            if (binding.input3Edit.text?.isEmpty() == true) {
                toast("请输入计划周期")
                return@setOnClickListener
            }

            // For inputs A, B and C this yields "工作岗位:A,工作目标:B,计划周期:C".
            val content = "工作岗位:${binding.inputEdit.text},工作目标:${binding.input2Edit.text},计划周期:${binding.input3Edit.text}"
            // Passes the title, the combined content and a WorkPlan model, then the three raw
            // field values, then three empty strings.
            ArticleActivity.start(
                context, "工作计划", content, ChatModelV2Data.WorkPlan(
                    binding.inputEdit.text.toString(),
                    binding.input2Edit.text.toString(),
                    binding.input3Edit.text.toString()
                ), binding.inputEdit.text.toString(), binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(), "", "", ""
            )
        }
    }

    override fun initData() {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_work_plan
    }

    /**
     * Runs on the main thread because it writes to views, and it replaces all three fields
     * whatever they hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

    companion object {

        /**
         * Opens the screen without extras, so every field starts empty unless an event later fills
         * it.
         */
        fun start(context: Context) {
            val intent = Intent(context, WorkPlanActivity::class.java)
            // 如果是非 Activity 的 Context，必须要加 FLAG_ACTIVITY_NEW_TASK 标志，否则就会报错
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
