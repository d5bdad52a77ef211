/*
 * Collects a theme and an original passage and hands them to ArticleActivity as a TextExtension
 * request. initView wires the two input fields, their clear buttons, an example filler and the
 * start button. The start click runs a login check and a usage-limit check, then requires the
 * first field. It then builds a cache key and request model from the current field text and
 * launches the article screen. The activity is registered with the default EventBus for its
 * lifetime, so a DocumentWritingInputEvent can refill both fields on the main thread.
 */
package com.prilaria.writing.ui.activity.authoring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentTextExtensionBinding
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

class TextExtensionActivity : AppActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TextExtensionActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK because there is no task to join. An Activity caller
            // launches into its own task instead.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds to the view already set for this activity rather than inflating a
     * new one. The layout from getLayoutId must therefore be the one matching
     * FragmentTextExtensionBinding.
     */
    private val binding by viewBinding<FragmentTextExtensionBinding>(CreateMethod.BIND)

    /**
     * The title label is parsed as HTML so the red asterisk marks the required field. text2 has no
     * asterisk because the requirement may be left empty.
     */
    val text1: String = "原文内容<font color='#FF0000'>*</font>"

    /**
     * The two-argument fromHtml exists only from API 24 (N), so older devices fall back to the
     * one-argument form.
     */
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2: String = "扩写要求"

    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_text_extension
    }

    var paramLanguage: String = "请选择写作周期"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration follows super.onCreate and is undone in onDestroy, which ties event
        // delivery to this activity's lifetime.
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
                    this@TextExtensionActivity,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this@TextExtensionActivity)) //非暗色主题时使用深色状态栏字体
            .init() //必须调用方可应用以上所配置的参数

        binding.home.setOnClickListener {
            finish()
        }

        // The clear button starts hidden and is then shown or hidden by the boolean the field's
        // visibility callback passes in.
        binding.input1Clear.isVisible = false
        binding.input1Clear.setOnClickListener {
            binding.input1Edit.setText("")
        }
        binding.input1Edit.setOnClearVisibleEvent {
            binding.input1Clear.isVisible = it
        }


        binding.input2Clear.isVisible = false
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.isVisible = it
        }

        binding.title3.text = spanned1
        binding.title4.text = spanned2

        // Fills only fields that are still empty, so text the user already typed is kept.
        binding.example.setOnClickListener {
            val text1 = binding.input1Edit.text
            if (text1.isNullOrEmpty()){
                binding.input1Edit.setText("一是优化服务体验。二是提高透明度与公信力。三是创新宣传内容形式。")
            }
            val text2 = binding.input2Edit.text
            if (text2.isNullOrEmpty()){
                binding.input2Edit.setText("重点扩写优化政务服务方面工作")
            }
        }

        binding.start.setOnClickListener {
            // Each guard returns early: a false login result or a true limit result stops the
            // click before any input is read.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }

            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }

            // Only the original text is required, and an empty requirement is sent as an empty
            // string.
            if (binding.input1Edit.text?.length == 0) {
                toast("请输入原文内容")
                return@setOnClickListener
            }

            // The Editables are joined through their string form. For example, original "A" with
            // an empty requirement gives "扩写内容:A,扩写要求:".
            val cacheKey =
                "扩写内容:" + binding.input1Edit.text + ",扩写要求:" + binding.input2Edit.text
            val requestData: ChatModelV2Data = ChatModelV2Data.TextExtension(
                binding.input1Edit.text.toString(),
                binding.input2Edit.text.toString()
            )

            // The unused slots text3 to text6 are passed as empty strings.
            ArticleActivity.start(
                context,
                title = "文本扩写",
                text = cacheKey,
                chatModel = requestData,
                text1 = binding.input1Edit.text.toString(),
                text2 = binding.input2Edit.text.toString(),
                text3 = "",
                text4 = "",
                text5 = "",
                text6 = ""
            )
        }


    }


    override fun initData() {

    }

    /**
     * Overwrites both fields with the event model's text1 and text2 on the main thread, replacing
     * whatever the user had typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.input1Edit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

}
