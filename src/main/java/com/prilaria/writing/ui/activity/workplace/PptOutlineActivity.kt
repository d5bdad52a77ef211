/*
 * Collects one presentation topic from the user and opens the shared article generation screen
 * with a prompt model built from that topic. All wiring happens in initView: bar styling, a clear
 * button that shows and hides with the field's content, a sample-topic button, and a start button
 * whose checks must all pass before navigation. The activity is registered on the default EventBus
 * from onCreate to onDestroy, so a DocumentWritingInputEvent can overwrite the topic field while
 * the screen is alive.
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
import com.prilaria.writing.databinding.FragmentPptOutlineBinding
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

class PptOutlineActivity : AppActivity() {
    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity (for example an
         * application context), because Android rejects starting an activity from such a context
         * without that flag.
         */
        fun start(context: Context) {
            val intent = Intent(context, PptOutlineActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * BIND mode binds to the content view already set from getLayoutId instead of inflating a new
     * one, so the binding can only be used after the layout is in place.
     */
    private val binding: FragmentPptOutlineBinding by viewBinding(CreateMethod.BIND)

    /**
     * The font tag colours the trailing asterisk red to mark the topic as a required field.
     */
    val text = "PPT主题<font color='#FF0000'>*</font>"

    /**
     * Parsed once when the activity is constructed; API 24 and later take a mode flag, and older
     * versions only offer the single-argument overload.
     */
    val spanned: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the unregister in onDestroy, or the default bus keeps a reference to
        // the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ppt_outline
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

        // The custom edit text reports whether the clear button should show, so after starting
        // hidden the button follows the field's content.
        binding.inputEdit.setOnClearVisibleEvent { visibility ->
            binding.inputClear.visibility = if (visibility) View.VISIBLE else View.GONE
        }

        binding.title2.text = spanned

        // Fills the empty field with sample input
        binding.example.setOnClickListener { _ ->
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("AI商业化市场分析")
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
                toast("请输入PPT主题")
                return@setOnClickListener
            }

            // Only the display text carries the label prefix; the model and text1 receive the
            // plain topic, and text2 to text6 are empty because this screen has one field.
            val title = "PPT主题:" + binding.inputEdit.text
            val chatmodel = ChatModelV2Data.PptOutline(binding.inputEdit.text.toString())
            ArticleActivity.start(
                context = context,
                title = "PPT大纲",
                text = title,
                chatModel = chatmodel,
                text1 = binding.inputEdit.text.toString(),
                text2 = "",
                text3 = "",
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
    }
}
