/*
 * Collects a business direction and optional supplementary content and passes them to
 * ArticleActivity to generate a business plan. The screen follows the same flow as its abstract
 * counterpart: a companion launcher, clear buttons, an example filler, and a start button that
 * checks login and a usage limit before building a BusinessPlan model. Only the first field is
 * required. EventBus stays registered from onCreate to onDestroy so a DocumentWritingInputEvent
 * can refill both fields.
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
import com.prilaria.writing.databinding.FragmentBusinessPlanBinding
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

class BusinessPlanActivity : AppActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BusinessPlanActivity::class.java)
            // Outside an Activity there is no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for this launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * BIND attaches to the existing content view rather than inflating, so binding must not be
     * read before the content view is set.
     */
    private val binding: FragmentBusinessPlanBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is undone in onDestroy; until then this activity can receive events posted
        // to the default bus.
        EventBus.getDefault().register(this@BusinessPlanActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@BusinessPlanActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_plan
    }

    override fun initView() {
        // Status bar icons are dark only outside dark theme, and the navigation bar takes the
        // themed color.
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, ThemeR.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.apply {
            home.setOnClickListener { finish() }
            // Clear buttons start hidden and are shown only while their edit's callback reports
            // true.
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

            // Only the first field gets the required-marker label, matching the single empty check
            // in the start handler.
            title2.text = spanned

            example.setOnClickListener {
                // Only null or empty fields are filled, so the example never replaces user text.
                if (inputEdit.text.isNullOrEmpty()) {
                    inputEdit.setText("\u5927\u5b66\u6821\u56ed\u5feb\u9012\u76f4\u8fbe\u5bbf\u820d\u670d\u52a1\u9879\u76ee")
                }
                if (input2Edit.text.isNullOrEmpty()) {
                    input2Edit.setText("\u521b\u4e1a\u9879\u76ee\u7b80\u4ecb\u3001\u4ea7\u54c1\u4ecb\u7ecd\u3001\u5e02\u573a\u5206\u6790\u7b49")
                }
            }

            start.setOnClickListener {
                // Each guard ends the click: login, then the usage limit when checkAndShowLimit
                // returns true, then a toast if the direction is empty.
                if (!UserHelper.LoginCanUse(context)) {
                    return@setOnClickListener
                }
                if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                    return@setOnClickListener
                }
                if (inputEdit.text?.isEmpty() == true) {
                    toast("\u8bf7\u8f93\u5165\u521b\u4e1a\u65b9\u5411")
                    return@setOnClickListener
                }
                // The second field is not checked, so an empty supplement still yields the second
                // label with nothing after it.
                val keyword = "\u521b\u4e1a\u65b9\u5411:${inputEdit.text},\u8865\u5145\u5185\u5bb9:${input2Edit.text}"
                val chatmodel = ChatModelV2Data.BusinessPlan(
                    inputEdit.text.toString(),
                    input2Edit.text.toString()
                )
                // Sends the fixed title string, the keyword, the model and both raw texts,
                // followed by four empty strings.
                ArticleActivity.start(
                    context,
                    "\u521b\u65b0\u521b\u4e1a\u8ba1\u5212\u4e66",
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
     * Runs on the main thread and overwrites both fields with the event's text1 and text2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(mEvent: DocumentWritingInputEvent) {
        binding.inputEdit.setText(mEvent.model.text1)
        binding.input2Edit.setText(mEvent.model.text2)
    }

    /**
     * HTML markup: the label plus a red asterisk showing the field is required.
     */
    val text = "\u521b\u4e1a\u65b9\u5411<font color='#FF0000'>*</font>"

    /**
     * Must stay below text because initializers run in declaration order; API 24 and later use the
     * flag overload, and older versions only have the single-argument fromHtml.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
}
