/*
 * Collects three text inputs for a personal-speech request, checks them, and then hands them to
 * ArticleActivity. The activity is opened through start. onCreate registers it with the default
 * EventBus and onDestroy unregisters it, so while it lives onDocumentWritingInputEvent can refill
 * the three fields. initView wires the clear buttons, the example button and the start button. The
 * three labels with a red asterisk are parsed once as fields, before any view exists.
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
import com.prilaria.writing.databinding.FragmentPersonalSpeechBinding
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

class PersonalSpeechActivity : AppActivity() {
    /**
     * Bound to the view already inflated from getLayoutId, so it can be used only once the content
     * view exists, as in initView and the event handler.
     */
    private val binding: FragmentPersonalSpeechBinding by viewBinding(CreateMethod.BIND)

    /**
     * The font tag colours only the trailing asterisk red once the HTML is parsed.
     */
    val text = "填写讲话人背景<font color='#FF0000'>*</font>"
    /**
     * Parsed while the activity is constructed: API 24 and up use the flags overload in legacy
     * mode, and older releases use the one-argument form. spanned1 and spanned2 repeat this
     * pattern.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1 = "填写场合<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2 = "填写补充信息<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    var paramLanguage: String = "请选择写作周期"
    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_speech
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PersonalSpeechActivity::class.java)
            // A context that is not an Activity has no task to start into, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK there. An Activity caller starts this screen in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册事件分发
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate; without it the default bus would keep
        // delivering events to this destroyed activity and its stale binding.
        EventBus.getDefault().unregister(this);
    }

    override fun initView() {
        val activity: Activity = this;
        // The status bar font is dark only when the app theme is not dark.
        val darkStatusBarFont = !ContextExtend.isDarkThemeJava(activity)
        val navigationBarColor: Int = ThemeUtils.getThemeColor(
            activity,
            com.belnofen.theme.R.color.navigation01_bar_color
        )
        val bar = ImmersionBar.with(activity)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(navigationBarColor)
            .statusBarDarkFont(darkStatusBarFont)
        bar.init()

        // Each clear button starts hidden and then follows the visibility reported by its edit
        // field's callback. Tapping it empties that field, which the start checks below then
        // reject.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { _: View? -> binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent { visible: Boolean ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { _: View? -> binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { visible: Boolean ->
            binding.input2Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener { _: View? -> binding.input3Edit.setText("") }
        binding.input3Edit.setOnClearVisibleEvent { visible: Boolean ->
            binding.input3Clear.visibility = if (visible) View.VISIBLE else View.GONE
        }

        binding.home.setOnClickListener {
            finish()
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2
        // Fills only the fields that are empty, so text the user typed is kept. For example, if
        // only the first field is filled, the second and third get sample text.
        binding.example.setOnClickListener { v: View ->
            if (binding.inputEdit.text.isNullOrEmpty())
                binding.inputEdit.setText("选调生")
            if (binding.input2Edit.text.isNullOrEmpty())
                binding.input2Edit.setText("选调生结业仪式")
            if (binding.input3Edit.text.isNullOrEmpty())
                binding.input3Edit.setText("讲话要点脚踏实地工作、加强学习实践、为人民服务、主动担当作为或讲话框架:开场白、简述学习收获、下部努力方向、结语")
        }
        binding.start.setOnClickListener { v: View ->
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            // All three fields are required, as their labels show. A null text skips these checks.
            if (binding.inputEdit.text?.isEmpty() == true) {
                toast("请输入讲话人背景")
                return@setOnClickListener
            }
            if (binding.input2Edit.text?.isEmpty() == true) {
                toast("请输入讲话场合")
                return@setOnClickListener
            }
            if (binding.input3Edit.text?.isEmpty() == true) {
                toast("请输入补充信息")
                return@setOnClickListener
            }

            // The prompt joins the three fields with their labels, and each Editable is appended
            // through its string form.
            val requestText = "讲话人背景" + binding.inputEdit.text + "，讲话场合：" + binding.input2Edit.text + "，补充信息：" + binding.input3Edit.text
            val data = ChatModelV2Data.personalspeech(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString()
            )
            // Passes the title, the prompt, the model data and the three raw field values. The
            // last three arguments are always empty strings.
            ArticleActivity.start(
                context,
                "个人讲话",
                requestText,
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

    /**
     * Nothing is loaded here; all state comes from user input or the event.
     */
    override fun initData() {

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where view updates must run. The
     * handler overwrites all three fields with text1 to text3, replacing anything the user has
     * typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
    }
}
