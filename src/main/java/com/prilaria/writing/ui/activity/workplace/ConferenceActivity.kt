/*
 * Collects meeting content in one text field and hands it to ArticleActivity to produce a written
 * version. initView wires up the clear button, an example-fill button and the start button. The
 * start handler checks login, then the usage limit, then that the field is not empty, and stops at
 * the first check that fails. The activity is registered on the default EventBus from onCreate
 * until onDestroy, so a DocumentWritingInputEvent posted in that window replaces the field text on
 * the main thread.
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
import com.prilaria.writing.databinding.FragmentConferenceBinding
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

class ConferenceActivity : AppActivity() {

    /**
     * CreateMethod.BIND binds to the view already set as this activity's content instead of
     * inflating a separate copy.
     */
    private val binding: FragmentConferenceBinding by viewBinding(CreateMethod.BIND)
    /**
     * HTML label whose red asterisk marks the meeting content field as required.
     */
    val text1 = "会议内容<font color='#FF0000'>*</font>"
    /**
     * The two-argument fromHtml with a mode flag exists only from API 24 (N), so older devices use
     * the one-argument overload.
     */
    val spanned1  = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ConferenceActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_conference
    }

    override fun initView() {
        // Dark status-bar icons are requested only outside dark theme, so the icons stay readable
        // against the bar.
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }

        // The clear button starts hidden, and the edit's callback below toggles it afterwards.
        binding.input1Clear.visibility = View.GONE
        binding.input1Clear.setOnClickListener {
            binding.input1Edit.setText("")
        }
        binding.input1Edit.setOnClearVisibleEvent {
            binding.input1Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.title3.text = spanned1

        binding.example.setOnClickListener {
            val text = binding.input1Edit.text
            // The sample is filled in only when the field is empty, so text the user typed is
            // never overwritten.
            if (text == null || text.isEmpty()) {
                binding.input1Edit.setText("各部门要加强沟通交流，不要关起门来只顾做自己的事情，要注重团结，促进公司更好地发展。")
            }
        }

        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.input1Edit.text.isNullOrEmpty()) {
                toast("请输入原文内容")
                return@setOnClickListener
            }
            // The prompt text gets a label prefix, while the model and the following argument
            // carry the raw field text. The five empty strings fill slots this single-field screen
            // has no input for.
            val text = "会议内容:${binding.input1Edit.text}"
            ArticleActivity.start(
                context,
                "会议书面语",
                text,
                ChatModelV2Data.Conference(binding.input1Edit.text.toString()),
                binding.input1Edit.text.toString(),
                "",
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
     * MAIN delivery is needed because the handler writes to a view. Only getText1 is used,
     * matching the single field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.input1Edit.setText(event.model.getText1())
    }
}
