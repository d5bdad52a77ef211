/*
 * Collects a subject (required) and keywords (optional) for topic selection and hands them to
 * ArticleActivity for generation. initView gives each of the two fields its own clear button, adds
 * an example button that fills only blank fields, and adds a start button. The start handler
 * checks login, then a usage limit, then a non-empty subject, before it builds the prompt and a
 * ChatModelV2Data.SelectingTopic payload. While the screen lives between onCreate and onDestroy, a
 * DocumentWritingInputEvent overwrites both fields.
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
import com.prilaria.writing.databinding.FragmentSelectingTopicBinding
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
 * 选题确立
 */
class SelectingTopicActivity : AppActivity() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SelectingTopicActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding: FragmentSelectingTopicBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must stay above spanned, because initializers run in declaration order and spanned reads
     * this during construction.
     */
    val text = "学科专业<font color='#FF0000'>*</font>"

    // Title with a red required-field star
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    /**
     * Contains no markup, so fromHtml yields the same text unstyled; unlike title2, title3 shows
     * no required star.
     */
    val text1 = "论文关键词"

    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration throws unless the class has a @Subscribe method, so it depends on
        // onDocumentWritingInputEvent below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_selecting_topic
    }

    override fun initView() {

        ImmersionBar.with(this)
                .reset()
                .titleBar(findViewById<View>(R.id.titleLayout))
                .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
                .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
                .init()

        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {

            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {

            binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The keyword field repeats the subject field's clear-button pattern; each button tracks
        // only its own field's callback.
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

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.example.setOnClickListener {

            // Each field is checked separately, so the example fills whichever fields are blank
            // and leaves typed text alone.
            if (binding.inputEdit.text.isNullOrEmpty()) {

                binding.inputEdit.setText("环境工程")
            }

            if (binding.input2Edit.text.isNullOrEmpty()) {

                binding.input2Edit.setText("污水处理厂淤泥、重金属吸附、植物")
            }
        }

        binding.start.setOnClickListener {

            if (!UserHelper.LoginCanUse(context)) {

                return@setOnClickListener
            }

            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {

                return@setOnClickListener
            }

            // Only the subject is validated; an empty keyword field still proceeds.
            if (binding.inputEdit.text.isNullOrEmpty()) {

                toast("请输入学科专业")
                return@setOnClickListener
            }

            // For subject "A" and keywords "B" the request is "学科专业:A,论文关键词:B". With empty
            // keywords it ends in "论文关键词:".
            val request = "学科专业:" + binding.inputEdit.text + "," + "论文关键词:" + binding.input2Edit.text
            val data = ChatModelV2Data.SelectingTopic(binding.inputEdit.text.toString(), binding.input2Edit.text.toString())
            // Both raw field values fill the first two string slots, and the remaining four are
            // passed empty.
            ArticleActivity.start(context, "选题确立", request, data, binding.inputEdit.text.toString(), binding.input2Edit.text.toString(), "", "", "", "")
        }
    }

    override fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {

        // Both fields are replaced, subject from text1 and keywords from text2, even if the user
        // had typed something.
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
