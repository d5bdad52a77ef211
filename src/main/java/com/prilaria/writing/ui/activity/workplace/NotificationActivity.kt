/*
 * Collects a notice subject and optional extra content and forwards them to the article generation
 * screen as a notice request. It follows the flow of MonthlySummaryActivity with two fields.
 * initView hooks up the clear buttons and a sample filler. The start button passes login and usage
 * limit checks, rejects an empty subject, then composes a prompt string plus a
 * ChatModelV2Data.Notification. While the activity lives it stays registered on the default
 * EventBus, so a DocumentWritingInputEvent can refill both inputs.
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
import com.prilaria.writing.databinding.FragmentNotificationBinding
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
 * 通知
 * */
class NotificationActivity : AppActivity() {
    private val binding by viewBinding<FragmentNotificationBinding>(CreateMethod.BIND)
    /**
     * The red asterisk flags the subject as required, matching the check in the start handler; the
     * extra content label has no such mark.
     */
    val text = "通知主题<font color='#FF0000'>*</font>"
    /**
     * Html.FROM_HTML_MODE_LEGACY exists only from API 24, hence the version branch; older devices
     * use the one-argument call.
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
    val text1 = "补充内容"
    val spanned1 =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                text1,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(text1)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the bus drops its reference when the activity
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding!!.home.setOnClickListener {
            finish()
        }




        // Clear buttons begin hidden; each edit field's visibility callback toggles its button,
        // and a tap resets the field to empty text.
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
        // Sample values go only into empty fields, so an already typed subject or extra content
        // survives.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("干部培训")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("请全体人员集合大会议室开会")
            }

        }


        binding.start.setOnClickListener {
            // Login and usage limit failures return without a toast of their own; only an empty
            // subject gets a message here.
            if (!UserHelper.LoginCanUse(context))
                return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入通知主题")
                return@setOnClickListener
            }
            // Extra content may be blank; e.g. subject X with no extra content yields
            // 通知主题:X,补充内容:.
            val text = "通知主题:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            val data = ChatModelV2Data.Notification(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString()
            )
            // Only two raw values are filled; the four trailing arguments are empty strings.
            ArticleActivity.start(
                context,
                "通知",
                text,
                data,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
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
     * Runs on the main thread since it sets text on views. It replaces both fields with text1 and
     * text2 from the event model and leaves text3 unused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }


    companion object {
        /**
         * NEW_TASK is added only for a non-Activity context, which has no task of its own to place
         * the new screen in.
         */
        fun start(context: Context) {
            val intent = Intent(context, NotificationActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
