/*
 * Collects a thesis topic, keywords and abstract in three input fields and passes them to
 * ArticleActivity. initView sets up each field's clear button, the red-starred field titles and an
 * example button that fills only the empty fields. The start button runs a login check and a
 * usage-limit check, then checks the three fields in order and stops at the first empty one with a
 * toast. Between onCreate and onDestroy the activity is registered on the default EventBus, so a
 * DocumentWritingInputEvent can replace all three fields on the main thread.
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
import com.prilaria.writing.databinding.FragmentThesisOutlineBinding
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

class ThesisOutlineActivity : AppActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ThesisOutlineActivity::class.java)
            // A launch from a non-Activity context, such as the application context, has no task
            // to join, so Android needs FLAG_ACTIVITY_NEW_TASK for it to start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * new one, so binding can only be used after the content view is set.
     */
    private val binding by viewBinding<FragmentThesisOutlineBinding>(CreateMethod.BIND)

    // Field titles with a red asterisk marking them as required
    val text = "论文主题<font color='#FF0000'>*</font>"
    /**
     * These spans are built as field initializers when the activity is constructed; the flagged
     * Html.fromHtml overload exists only from API 24 (N), so older devices use the single-argument
     * form.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    val text1 = "论文关键词<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }
    val text2 = "论文摘要<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_thesis_outline
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this) // 注册事件订阅者
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) // 注销事件订阅者
    }

    override fun initView() {
        // reset drops any earlier bar settings before this screen's settings are applied, and init
        // applies them. The status-bar font is dark only when the app is not in a dark theme.
        ImmersionBar.with(this).run {
            reset()
            titleBar(findViewById(R.id.titleLayout))
            navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this@ThesisOutlineActivity,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )

            statusBarDarkFont(!ContextExtend.isDarkThemeJava(this@ThesisOutlineActivity))
            init()
        }

        binding.run {
            // Each clear button starts hidden, and the field's clear-visible callback then shows
            // it for true and hides it for false; the same pattern repeats for all three fields.
            inputClear.visibility = View.GONE
            inputClear.setOnClickListener {
                inputEdit.setText("")
            }
            inputEdit.setOnClearVisibleEvent {
                if (it)
                    inputClear.visibility = View.VISIBLE
                else
                    inputClear.visibility = View.GONE
            }

            input2Clear.visibility = View.GONE
            input2Clear.setOnClickListener {
                input2Edit.setText("")
            }
            input2Edit.setOnClearVisibleEvent {
                if (it)
                    input2Clear.visibility = View.VISIBLE
                else
                    input2Clear.visibility = View.GONE
            }

            input3Clear.visibility = View.GONE
            input3Clear.setOnClickListener {
                input3Edit.setText("")
            }
            input3Edit.setOnClearVisibleEvent {
                if (it)
                    input3Clear.visibility = View.VISIBLE
                else
                    input3Clear.visibility = View.GONE
            }

            home.setOnClickListener {
                finish()
            }

            // title2, title3 and title4 receive the topic, keyword and abstract titles, in that
            // order.
            binding.title2.text = spanned
            binding.title3.text = spanned1
            binding.title4.text = spanned2

            // Only empty fields are filled, so typed text is kept; if only a topic was typed, just
            // the keywords and abstract get sample text.
            example.setOnClickListener {
                if (binding.inputEdit.text.isNullOrEmpty())
                    binding.inputEdit.setText("大数据背景下语音模型综述")
                if (binding.input2Edit.text.isNullOrEmpty())
                    binding.input2Edit.setText("大数据、深度学习、训练成本")
                if (binding.input3Edit.text.isNullOrEmpty())
                    binding.input3Edit.setText("在大数据背景下，语音模型的研究取得了显著进展，特别是在深度学习技术的推动下。本文对现有的语音模型进行了系统综述，重点讨论了在大数据驱动下的语音识别、语音合成和语音转换技术的发展现状。我们分析了不同模型的架构特点、训练方法及其在实际应用中的表现。特别关注了深度学习在语音模型中的应用，并探讨了如何在训练成本、模型复杂性和性能之间取得平衡。本文还对未来的研究方向进行了展望，提出了在大数据时代提高语音模型效率的可能策略。")
            }

            start.setOnClickListener {
                // The login check comes first, then the limit check; a false from LoginCanUse or a
                // true from checkAndShowLimit ends the click before any input is checked.
                if (!UserHelper.LoginCanUse(context)) {
                    return@setOnClickListener
                }

                if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                    return@setOnClickListener
                }
                // 验证输入是否有效
                if (binding.inputEdit.text?.isEmpty() == true) {
                    toast("请输入论文主题")
                    return@setOnClickListener
                }
                // text?.isEmpty() == true rejects only empty text, so a null text or a
                // whitespace-only entry passes the check.
                if (binding.input2Edit.text?.isEmpty() == true) {
                    toast("请输入论文关键词")
                    return@setOnClickListener
                }

                if (binding.input3Edit.text?.isEmpty() == true) {
                    toast("请输入论文摘要")
                    return@setOnClickListener
                }

                // The three fields are joined into one labelled string, for example topic A,
                // keywords B and abstract C give 论文主题:A,论文关键词:B,论文摘要:C.
                val content =
                    "论文主题:${binding.inputEdit.text},论文关键词:${binding.input2Edit.text},论文摘要:${binding.input3Edit.text}"
                // The same three values are also packed into ThesisOutline, so ArticleActivity
                // gets them both as one string and as separate fields.
                val data = ChatModelV2Data.ThesisOutline(
                    binding.inputEdit.text.toString(),
                    binding.input2Edit.text.toString(),
                    binding.input3Edit.text.toString()
                )

                // The title string comes first, then the joined content, the structured data and
                // the three raw field values, followed by three empty strings.
                ArticleActivity.start(
                    context,
                    "论文大纲",
                    content,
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
    }

    /**
     * MAIN delivery runs this handler on the UI thread, where the edits can be changed. Unlike the
     * example button, it overwrites all three fields even when they hold text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

    override fun initData() {
    }
}
