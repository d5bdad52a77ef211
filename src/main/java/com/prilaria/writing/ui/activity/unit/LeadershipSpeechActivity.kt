/*
 * Collects three required inputs for a leadership speech and hands them to the outline screen.
 * initView wires the three text fields and their clear buttons, and sets the titles that carry red
 * asterisks. It also adds a sample-fill button and a start button. The start button checks login,
 * the usage limit and that no field is empty. It then builds a prompt string and a
 * ChatModelV2Data.LeadershipSpeechOutline and calls OutlineActivity.start. While the activity is
 * registered on the default EventBus, a DocumentWritingInputEvent overwrites all three fields on
 * the main thread.
 */
package com.prilaria.writing.ui.activity.unit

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
import com.prilaria.writing.databinding.FragmentLeadershipSpeechBinding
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

class LeadershipSpeechActivity : AppActivity() {
    private val binding: FragmentLeadershipSpeechBinding by viewBinding(CreateMethod.BIND)

    val text = "填写讲话人背景<font color='#FF0000'>*</font>"
    /**
     * Each title is parsed once, when the activity object is built. API 24 and later use the
     * flagged overload and earlier versions use the one-argument call. Both render the font tag,
     * so the trailing asterisk shows in red.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1 = "填写会议场景<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2 = "填写讲话要点关键词<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    companion object {
        /**
         * Starting an activity from a context that is not an Activity requires
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, LeadershipSpeechActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration and the unregister in onDestroy limit how long the subscriber below
        // can receive events. Without the unregister, the default bus would keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_leadership_speech

    override fun initView() {
        // 标题栏（titleLayout）适配状态栏高度
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .run {
                navigationBarColorInt(ThemeUtils.getThemeColor(this@LeadershipSpeechActivity, com.belnofen.theme.R.color.navigation01_bar_color))
                // Dark status bar text is chosen only when the app is not in dark theme, which
                // keeps the bar's icons readable.
                statusBarDarkFont(!ContextExtend.isDarkThemeJava(this@LeadershipSpeechActivity))
                init()
            }
        binding.home.setOnClickListener { finish() }
        // Each clear button starts hidden and is then shown or hidden by its field's
        // setOnClearVisibleEvent callback. Tapping a clear button empties only its own field.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent { visible ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { visible ->
            binding.input2Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener { binding.input3Edit.setText("") }
        binding.input3Edit.setOnClearVisibleEvent { visible ->
            binding.input3Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        // Only empty fields receive sample text, so anything the user has typed is kept. For
        // example, if the first field is filled, only the second and third get samples.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("市国企工会主席")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("参加工会干部培训班总结讲话")
            }
            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("厚植理论素养、改进工作作风、全力保障年度目标完成")
            }
        }

        // 开始生成按钮
        binding.start.setOnClickListener {
            // The checks run in order, and the first one that fails ends the click. Login comes
            // first, then the writing count check (a true result stops here), then each field in
            // screen order with its own toast.
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener
            if(DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            // A field that holds only spaces has a length above zero and passes this check.
            if (binding.inputEdit.text?.length == 0) {
                toast("请填写讲话人背景")
                return@setOnClickListener
            }
            if (binding.input2Edit.text?.length == 0) {
                toast("请选择会议场景")
                return@setOnClickListener
            }

            if (binding.input3Edit.text?.length == 0) {
                toast("请填写讲话要点关键词")
                return@setOnClickListener
            }


            // The prompt joins the three raw texts behind their labels. The model data carries the
            // same three texts as separate strings.
            val prompt =
                "讲话人背景${binding.inputEdit.text}，会议场景${binding.input2Edit.text}，讲话要点关键词：${binding.input3Edit.text}"
            val modelData = ChatModelV2Data.LeadershipSpeechOutline(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
            )



            // The arguments after the model data repeat the three inputs and end with three empty
            // strings.
            OutlineActivity.start(
                context,
                "领导讲话",
                prompt,
                modelData,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
                "",
                "",
                ""
            )

        }
    }

    override fun initData() {
    }


    /**
     * This runs on the main thread whatever thread posted the event, so the views can be set
     * directly. It replaces any text already in the fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }

}
