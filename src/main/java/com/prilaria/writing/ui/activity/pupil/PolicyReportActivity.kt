/*
 * Collects a policy report topic, which is required, and an optional supplement, then passes both
 * to ArticleActivity for generation. initView styles the title bar and wires the two inputs with
 * their clear buttons, an example filler and the start button. The start button checks login, then
 * the usage limit, then the empty topic, in that order, before it launches anything. While the
 * activity is alive it is registered on the default EventBus, and each DocumentWritingInputEvent
 * overwrites both fields with the event model's text1 and text2.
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
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentPolicyReportBinding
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
 *   desc   : 形式政策报告
 */
class PolicyReportActivity : AppActivity() {
    /**
     * Binds to the view already set as the content view instead of inflating a new one, so it
     * should only be read once the layout is in place, as initView does.
     */
    private val binding: FragmentPolicyReportBinding by viewBinding(CreateMethod.BIND)

    /**
     * HTML label for the topic field; the font tag colors the trailing asterisk that marks the
     * field as required.
     */
    val text = "报告主题<font color='#FF0000'>*</font>"

    /**
     * Parsed once when the activity object is constructed. On API 24 and up the two-argument
     * fromHtml is used, and below that the deprecated one-argument form.
     */
    @Suppress("DEPRECATION")
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1 = "补充内容"

    @Suppress("DEPRECATION")
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_policy_report
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // lifetime. Without the unregister, the bus would keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(
                !ContextExtend.isDarkThemeJava(this)
            )
            .init()
        binding.home.setOnClickListener {
            finish()
        }
        // Starts hidden; from then on only the field's clear-visible callback shows or hides it.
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
        binding.title2.text = spanned
        binding.title3.text = spanned1

        // Fills in a sample topic only when the field is empty, so text the user already typed is
        // never replaced.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("新时代科技自立自强")
            }
        }
        // Each failed check returns early without launching. A true result from checkAndShowLimit
        // also stops the click. The supplement field may be left empty.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入报告主题")
                return@setOnClickListener
            }
            // For topic "A" and an empty supplement this yields "报告主题:A,补充内容:".
            val content =
                "报告主题:" + binding.inputEdit.text + "," + "补充内容:" + binding.input2Edit.text
            val data = ChatModelV2Data.PolicyReport(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
            )
            ArticleActivity.start(
                context,
                "形式政策报告",
                content,
                data,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                "",
                "",
                "",
                "",
            )
        }


    }

    /**
     * Delivered on the main thread, so the setText calls update the views on the UI thread; each
     * event replaces both fields, not just the empty ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PolicyReportActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
            // because there is no current task to place it in.
            if (context !is Activity) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            context.startActivity(intent)
        }
    }
}
