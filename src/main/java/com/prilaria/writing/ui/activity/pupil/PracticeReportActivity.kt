/*
 * Collects a practice topic, which is required, and optional supplementary text, then opens
 * ArticleActivity with them. initView configures the immersive title bar and pairs each input with
 * a clear button whose visibility follows the input. It also adds an example button that seeds the
 * topic, and a start button that checks login, the usage limit and a non-empty topic in that
 * order. The activity stays subscribed to the default EventBus between onCreate and onDestroy, and
 * an incoming DocumentWritingInputEvent refills both inputs.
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
import com.prilaria.writing.databinding.FragmentPracticeReportBinding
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
 *   desc   : 实践报告活动类，用于展示和处理实践报告的相关信息输入和操作。
 */
class PracticeReportActivity : AppActivity() {
    /**
     * CreateMethod.BIND attaches to the existing content view, so this is only used after the
     * layout from getLayoutId is set, in initView and later.
     */
    private val binding: FragmentPracticeReportBinding by viewBinding(CreateMethod.BIND)

    /**
     * The font tag colors the asterisk to flag the practice topic as required.
     */
    val text = "实践主题<font color='#FF0000'>*</font>"

    /**
     * Built during construction; SDK_INT decides between the flagged fromHtml on API 24+ and the
     * deprecated overload on older devices.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must pair with the unregister in onDestroy; a missing unregister leaves the bus holding
        // this activity after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_practice_report
    }

    /**
     * 初始化视图操作，设置标题文字以及各个监听器。
     */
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
        // Hidden at first; the input's clear-visible callback toggles it as the field's content
        // changes.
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

        // Seeds the topic only if nothing has been typed, never overwriting the user's input.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("暑期乡村振兴社会实践")
            }
        }

        // Order matters: login first, then the usage limit, where a true result means blocked,
        // then the empty-topic toast. Only the topic is required; an empty supplement is passed as
        // "".
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入实践主题")
                return@setOnClickListener
            }
            // Topic "B" with supplement "C" gives "实践主题:B,补充内容:C".
            val content =
                "实践主题:" + binding.inputEdit.text + "," + "补充内容:" + binding.input2Edit.text
            val data = ChatModelV2Data.PracticeReport(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
            )
            // The same topic and supplement go both into the PracticeReport model and as separate
            // string arguments.
            ArticleActivity.start(
                context,
                "实践报告",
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
     * Runs on the main thread; both fields are overwritten with text1 and text2, even if the user
     * has typed something.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

    /**
     * 初始化数据操作，无操作
     */
    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PracticeReportActivity::class.java)
            // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added
            // before startActivity.
            if (context !is Activity) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            context.startActivity(intent)
        }
    }
}
