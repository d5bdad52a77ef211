/*
 * Collects three inputs for a year-end report: a required job position, plus optional work content
 * and work plan. A tap on start then opens ArticleActivity with them. The fields can be typed,
 * filled with sample text, or overwritten by a DocumentWritingInputEvent received on EventBus
 * while the activity is alive. Each field has a clear button whose visibility follows its edit's
 * clear-visible callback. The three titles are built as Spanned values once, at construction, and
 * set in initView.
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
import com.prilaria.writing.databinding.FragmentYearendReportBinding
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

class YearendReportActivity : AppActivity() {
    // Field title; the red asterisk marks it as required
    val text: String = "工作岗位<font color='#FF0000'>*</font>"
    /**
     * From API 24 (N) onward, the two-argument fromHtml with legacy mode is used, and older
     * devices fall back to the single-argument form. Only this title contains markup, but all
     * three titles go through the same path so each is a Spanned.
     */
    val spanned: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY,
            )
        } else {
            Html.fromHtml(text)
        }
    val text1: String = "工作内容"
    val spanned1: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text1,
                Html.FROM_HTML_MODE_LEGACY,
            )
        } else {
            Html.fromHtml(text1)
        }
    val text2: String = "工作计划"
    val spanned2: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text2,
                Html.FROM_HTML_MODE_LEGACY,
            )
        } else {
            Html.fromHtml(text2)
        }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, YearendReportActivity::class.java)
            // A non-Activity context, such as the application, has no task to launch into, so
            // NEW_TASK is added or startActivity would throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * BIND mode binds to the view already inflated from getLayoutId instead of inflating a second
     * copy.
     */
    private val binding: FragmentYearendReportBinding by viewBinding(CreateMethod.BIND)

    override fun getLayoutId(): Int = R.layout.fragment_yearend_report

    /**
     * Delivered on the main thread, and only between register in onCreate and unregister in
     * onDestroy. All three fields are overwritten unconditionally, so empty values in the event
     * clear what the user typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {

    }

    override fun initView() {
        // Dark status-bar icons are requested only when the theme is not dark, keeping them
        // readable against the bar.
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(
                !ContextExtend.isDarkThemeJava(this)
            ).init()

        binding.home.setOnClickListener {
            finish()
        }

        // Clear buttons start hidden; afterwards only the edit's callback shows or hides them.
        binding.inputClear.setVisibility(View.GONE)
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent { visible ->
            binding.inputClear.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }

        binding.input2Clear.setVisibility(View.GONE)
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent { visible ->
            binding.input2Clear.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }


        binding.input3Clear.setVisibility(View.GONE)
        binding.input3Clear.setOnClickListener {
            binding.input3Edit.setText("")
        }
        binding.input3Edit.setOnClearVisibleEvent { visible ->
            binding.input3Clear.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }



        binding.title2.setText(spanned)
        binding.title3.setText(spanned1)
        binding.title4.setText(spanned2)

        // Fills only the empty fields with sample input
        binding.example.setOnClickListener {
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

        // Checks run in order: login, then quota, then the required position field. If
        // checkAndShowLimit returns true, the click stops before any input is read. Content and
        // plan may be empty.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()){
                toast("请输入原文内容")
                return@setOnClickListener
            }
            // Builds a one-line summary from all three fields. For example, position "A" with both
            // other fields empty gives "工作岗位:A,工作内容:,工作计划:".
            val name="工作岗位:${binding.inputEdit.text}" +
                    ",工作内容:${binding.input2Edit.text}" +
                    ",工作计划:${binding.input3Edit.text}"
            // Passes the report title, the summary, a YearendReport model, and the three raw field
            // texts, followed by three empty strings for the remaining arguments.
            ArticleActivity.start(
                context,
                "年终述职",
                name,
                ChatModelV2Data.YearendReport(binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),binding.input3Edit.text.toString())
            ,binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),"","","")
        }
    }

}
