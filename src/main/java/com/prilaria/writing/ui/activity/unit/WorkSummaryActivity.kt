/*
 * Collects three inputs for a work summary (a background, a writing period picked from a bottom
 * list, and keyword points) and passes them to OutlineActivity. The chosen period lives in
 * paramLanguage and is mirrored into the language label. It can be set three ways: from the popup,
 * from the example button, or from a DocumentWritingInputEvent received on EventBus. The activity
 * is registered on the bus in onCreate and unregistered in onDestroy. initView wires every
 * listener, and the start button runs its access checks before it checks the fields and launches
 * the outline screen.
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
import com.prilaria.writing.databinding.FragmentWorkSummaryBinding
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

/**
 * 工作总结
 */
class WorkSummaryActivity : AppActivity() {

    /**
     * BIND binds to a view that already exists rather than inflating one, so the layout returned
     * by getLayoutId must be in place before the binding is first read.
     */
    private val binding: FragmentWorkSummaryBinding by viewBinding(CreateMethod.BIND)

    /**
     * The HTML appends a red asterisk to the label to mark the field as required. Each label's
     * string is turned into a Spanned when the activity is constructed, and initView only assigns
     * the results.
     */
    val text: String = "填写工作背景<font color='${"#FF0000"}'>*</font>"
    /**
     * From API 24 (N) the flag-taking fromHtml is used; older devices fall back to the
     * one-argument form.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(text)

    val text1: String = "选择写作周期<font color='${"#FF0000"}'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(text1)

    val text2: String = "填写工作要点关键词<font color='${"#FF0000"}'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(text2)

    /**
     * This is the selected period, and an empty string means none has been chosen. Every writer
     * also updates binding.language, so the label and this field stay in step.
     */
    var paramLanguage: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_summary
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        // Each clear button starts hidden. It only appears when its edit field reports through
        // setOnClearVisibleEvent that the clear action should show.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent { isVisible ->
            binding.inputClear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent { isVisible ->
            binding.input2Clear.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.home.setOnClickListener {
            finish()
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2

        binding.languageLayout.setOnClickListener {
            XPopup.Builder(context)
                .asBottomList(
                    "请选择写作周期",
                    arrayOf("季报", "半年报", "年报"), object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            // A null text is ignored, so the previous selection is kept.
                            if (text != null) {
                                paramLanguage = text
                                binding.language.text = paramLanguage
                            }
                        }
                    }
                )
                .show()
        }

        // Fills empty fields with sample input
        binding.example.setOnClickListener {
            // Only empty fields are filled, so anything the user has typed or chosen is kept.
            if (binding.inputEdit.text == null || binding.inputEdit.text!!.isEmpty()) {
                binding.inputEdit.setText("国企办公室")
            }
            if (paramLanguage.isEmpty()) {
                paramLanguage = "季报"
                binding.language.text = paramLanguage
            }
            if (binding.input2Edit.text == null || binding.input2Edit.text!!.isEmpty()) {
                binding.input2Edit.setText("公文管理、会议筹办、信息宣传、信访维稳")
            }
        }
        binding.start.setOnClickListener {
            // The login check and the usage-limit check run before any field is validated. Either
            // one can stop the click without a toast.
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener
            if (binding.inputEdit.text != null && binding.inputEdit.text!!.isEmpty()) {
                toast("请填写工作背景")
                return@setOnClickListener
            }
            // This check reads the label rather than paramLanguage; it relies on the two being
            // kept in sync.
            if (binding.language.text != null && binding.language.text!!.isEmpty()) {
                toast("请选择写作周期")
                return@setOnClickListener
            }
            if (binding.input2Edit.text != null && binding.input2Edit.text!!.isEmpty()) {
                toast("请填写工作要点关键词")
                return@setOnClickListener
            }
            // This is one combined prompt string built from all three inputs. The same values are
            // also passed separately, both inside the model and as individual arguments.
            val text =
                "工作背景${binding.inputEdit.text}，写作周期：${paramLanguage}，关键要点关键词：${binding.input2Edit.text}"

            val model = ChatModelV2Data.WorkSummaryOutline(
                "${binding.inputEdit.text}",
                paramLanguage,
                "${binding.input2Edit.text}"
            )
            // The arguments are: the title, the prompt, the model, the three raw inputs in the
            // order background, period, keywords, and three empty strings.
            OutlineActivity.start(
                context,
                "工作总结",
                text,
                model,
                "${binding.inputEdit.text}",
                paramLanguage,
                "${binding.input2Edit.text}",
                "",
                "",
                ""
            )
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregister matches the register in onCreate. Without it the bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery means the handler runs on the UI thread, so it can write to views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        // text1, text2 and text3 fill the background, the period and the keywords. The
        // period goes to paramLanguage and to the label, so both show the same text.
        binding.inputEdit.setText(event.model.text1)
        paramLanguage = event.model.text2
        binding.language.text = paramLanguage
        binding.input2Edit.setText(event.model.text3)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WorkSummaryActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. When the caller is an Activity, the new screen stays in the
            // caller's task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
