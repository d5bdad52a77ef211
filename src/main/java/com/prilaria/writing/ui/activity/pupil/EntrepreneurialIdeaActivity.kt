/*
 * Collects one required entrepreneurial direction and passes it to the article generation screen.
 * The layout is bound from the content view, and initView wires the clear, sample and start
 * buttons. An EventBus subscription lets posted input events overwrite the field; it is registered
 * in onCreate and removed in onDestroy, so events reach the screen only between those two calls.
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
import com.prilaria.writing.databinding.FragmentEntrepreneurialIdeaBinding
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

class EntrepreneurialIdeaActivity : AppActivity() {

    /**
     * CreateMethod.BIND binds to the view already set as content rather than inflating a new one,
     * so binding must not be read before that layout is in place.
     */
    private val binding: FragmentEntrepreneurialIdeaBinding  by viewBinding(CreateMethod.BIND)

    /**
     * The red asterisk marks the field as required, which the start button's empty check enforces.
     */
    val text: String = "创业方向<font color='#FF0000'>*</font>"
    /**
     * API 24 and later take a mode flag; older versions only offer the one-argument form.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_entrepreneurial_idea
    }

    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.titleLayout)).navigationBarColorInt(
            ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color)
        ).statusBarDarkFont(
            !ContextExtend.isDarkThemeJava(this)
        ).init()
        binding.home.setOnClickListener {
            finish()
        }
        //清空输入框的内容
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        // The edit field reports when its clear icon should show, so the clear button follows the
        // field's state instead of being toggled here.
        binding.inputEdit.setOnClearVisibleEvent { visible: Boolean ->
            binding.inputClear.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.title2.text = spanned
        binding.example.setOnClickListener {
            //使用示例按钮的点击事件
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("大学校园创业")
            }
        }
        binding.start.setOnClickListener {
            //开始按钮的点击事件
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入创业方向")
                return@setOnClickListener
            }
            // For input "x" the issue string becomes "论文主题:x".
            val issue = "论文主题:${binding.inputEdit.text}"
            val model =
                ChatModelV2Data.EntrepreneurialIdea(binding.inputEdit.text.toString())
            // Only the first text slot carries the input; the other five are passed as empty
            // strings.
            ArticleActivity.start(
                context, "创新创业金点子", issue, model,
                binding.inputEdit.text.toString(), "", "", "", "", ""
            )
        }
    }

    /**
     * Delivered on the main thread because it touches views; it replaces whatever the field holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EntrepreneurialIdeaActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
