/*
 * Shows a form with two text fields, a title and learning-point keywords, and sends them to
 * ArticleActivity for generation. The fields can be filled by typing, by the sample button, or by
 * events posted on the default EventBus. The start button runs its checks in a fixed order: login,
 * usage limit, then each field's emptiness. It stops at the first check that fails. Registering on
 * EventBus in onCreate is paired with unregistering in onDestroy, so the subscriber is only live
 * while the activity exists.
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
import com.prilaria.writing.databinding.FragmentExperiencesBinding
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

class ExperiencesActivity : AppActivity() {

    companion object {

        /**
         * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
         * Activity, such as the application context, so the flag is added only in that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, ExperiencesActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * new one, so the binding is only usable after the layout has been set.
     */
    private val binding: FragmentExperiencesBinding by viewBinding(createMethod = CreateMethod.BIND)

    val text = "填写标题<font color='#FF0000'>*</font>"
    /**
     * The label is parsed as HTML so the trailing asterisk renders red. API 24 and above takes the
     * FROM_HTML_MODE_LEGACY overload, and older versions use the one-argument form. Both label
     * properties are built when the activity object is constructed, before onCreate.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1 = "填写学习要点关键词<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    var paramLanguage = "请选择写作周期"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_experiences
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

        // Each clear button starts hidden, and its field's clear-visible callback then shows it
        // only while the callback reports true.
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

        binding.home.setOnClickListener {
            finish()
        }

        binding.title2.setText(spanned)

        binding.title3.setText(spanned1)

        // Sample text goes only into fields that are still null or empty, so anything the user
        // typed is kept.
        binding.example.setOnClickListener {
            if (binding.inputEdit?.text.isNullOrEmpty()) {
                binding.inputEdit.setText("国企青年员工培训心得体会")
            }
            if (binding.input2Edit?.text.isNullOrEmpty()) {
                binding.input2Edit.setText("提升能力本领、坚定理想信念、牢记初心使命")
            }
        }
        binding.start.setOnClickListener {
            //登录拦截
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }

            // checkAndShowLimit returning true means the limit was reached, and the click ends
            // there.
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }

            if (binding.inputEdit?.text?.isEmpty() == true) {
                toast("请填写标题")
                return@setOnClickListener
            }

            if (binding.input2Edit?.text?.isEmpty() == true) {
                toast("请填写学习关键词")
                return@setOnClickListener
            }
            // The title joins both fields with fixed labels into a single prompt string. The same
            // two raw texts are also passed into the Experience data and as separate arguments.
            val title =
                "标题" + binding.inputEdit?.text + "，学习要点关键词：" + binding.input2Edit?.text

            //to generate page for v2.data
            val data =
                ChatModelV2Data.Experience(
                    binding.inputEdit.text.toString(),
                    binding.input2Edit.text.toString()
                )
            ArticleActivity.start(
                context,
                "心得体会",
                title,
                data,
                binding.inputEdit?.text.toString(),
                binding.input2Edit?.text.toString(),
                "",
                "",
                "",
                ""
            )
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which setText on views requires. Both
     * fields are overwritten, including text the user has already typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

    override fun initData() {

    }
}
