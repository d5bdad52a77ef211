/*
 * Collects a paper topic and its keywords and passes them to ArticleActivity to generate an
 * abstract. The companion start method launches the screen. initView wires the clear buttons, the
 * example filler and the start button. The start button's handler checks login, a usage limit and
 * both fields, then builds a keyword string and an AbstractPaper model. EventBus registration runs
 * from onCreate to onDestroy, so a DocumentWritingInputEvent can overwrite both fields on the main
 * thread.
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
import com.prilaria.writing.databinding.FragmentAbstractPaperBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.ArticleActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.belnofen.theme.R as ThemeR

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbstractPaperActivity : AppActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AbstractPaperActivity::class.java)
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds the activity's existing content view instead of inflating a new one,
     * so binding is usable only after the content view has been set.
     */
    private val binding: FragmentAbstractPaperBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy; between the two, EventBus holds a reference to this
        // activity and can deliver events to it.
        EventBus.getDefault().register(this@AbstractPaperActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@AbstractPaperActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_abstract_paper
    }

    override fun initView() {
        // Applies title bar padding to titleLayout and the themed navigation bar color, and uses
        // dark status bar icons only when the app is not in dark theme.
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, ThemeR.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.apply {
            home.setOnClickListener { finish() }
            // Each clear button starts hidden, and its edit's callback shows it only while the
            // callback argument is true.
            inputClear.visibility = View.GONE
            inputClear.setOnClickListener {
                inputEdit.setText("")
            }
            inputEdit.setOnClearVisibleEvent {
                inputClear.visibility = if (it) View.VISIBLE else View.GONE
            }

            input2Clear.visibility = View.GONE
            input2Clear.setOnClickListener {
                input2Edit.setText("")
            }
            input2Edit.setOnClearVisibleEvent {
                input2Clear.visibility = if (it) View.VISIBLE else View.GONE
            }

            // Both labels come from the HTML-parsed fields built at construction, so they are
            // ready before initView runs.
            title2.text = spanned
            title3.text = spanned1

            example.setOnClickListener {
                // The example button fills only fields that are still null or empty, so anything
                // the user typed is kept.
                if (inputEdit.text.isNullOrEmpty()) {
                    inputEdit.setText("\u5927\u6570\u636e\u80cc\u666f\u4e0b\u8bed\u97f3\u6a21\u578b\u7efc\u8ff0")
                }
                if (input2Edit.text.isNullOrEmpty()) {
                    input2Edit.setText("\u5927\u6570\u636e\u3001\u6df1\u5ea6\u5b66\u4e60\u3001\u8bad\u7ec3\u6210\u672c")
                }
            }

            start.setOnClickListener {
                // Guards run in order and each one ends the click: login first, then the usage
                // limit, where a true result from checkAndShowLimit blocks, then a toast for each
                // empty field.
                if (!UserHelper.LoginCanUse(context)) {
                    return@setOnClickListener
                }
                if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                    return@setOnClickListener
                }
                if (inputEdit.text?.isEmpty() == true) {
                    toast("\u8bf7\u8f93\u5165\u8bba\u6587\u4e3b\u9898")
                    return@setOnClickListener
                }
                if (input2Edit.text?.isEmpty() == true) {
                    toast("\u8bf7\u8f93\u5165\u8bba\u6587\u5173\u952e\u8bcd")
                    return@setOnClickListener
                }
                // Joins both fields behind fixed labels; topic "A" and keywords "B" give the first
                // label, A, a comma, the second label, then B.
                val keyword = "\u8bba\u6587\u4e3b\u9898:${inputEdit.text},\u8bba\u6587\u5173\u952e\u8bcd:${input2Edit.text}"
                val chatmodel = ChatModelV2Data.AbstractPaper(
                    inputEdit.text.toString(),
                    input2Edit.text.toString()
                )
                // Passes the fixed title string, the keyword, the model and both raw texts; the
                // last four arguments are empty strings on this screen.
                ArticleActivity.start(
                    context,
                    "\u8bba\u6587\u6458\u8981",
                    keyword,
                    chatmodel,
                    inputEdit.text.toString(),
                    input2Edit.text.toString(),
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }

    override fun initData() {
    }

    /**
     * MAIN thread mode lets the handler touch views directly; text1 and text2 replace both fields,
     * overwriting any typed input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(mEvent: DocumentWritingInputEvent) {
        binding.inputEdit.setText(mEvent.model.text1)
        binding.input2Edit.setText(mEvent.model.text2)
    }

    /**
     * HTML markup: label text followed by a red asterisk that marks the field as required.
     */
    val text = "\u8bba\u6587\u4e3b\u9898<font color='#FF0000'>*</font>"
    val text1 = "\u8bba\u6587\u5173\u952e\u8bcd<font color='#FF0000'>*</font>"

    /**
     * Property initializers run in declaration order during construction, so text and text1 must
     * stay above these fields. From API 24 the flag overload is used, and older versions have only
     * the single-argument fromHtml.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }
}
