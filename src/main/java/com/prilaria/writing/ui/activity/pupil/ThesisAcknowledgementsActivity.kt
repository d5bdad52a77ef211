/*
 * Screen where the user enters a thesis topic and starts generating acknowledgements for it. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so a
 * DocumentWritingInputEvent can fill the input field while the screen is alive. initView sets up
 * the system bars and the buttons for back, clear, example fill and start. Start checks the user
 * and the input, then hands the topic to ArticleActivity.
 */
package com.prilaria.writing.ui.activity.pupil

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
import com.prilaria.writing.databinding.FragmentThesisAcknowledgementsBinding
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

class ThesisAcknowledgementsActivity : AppActivity() {

    private val binding: FragmentThesisAcknowledgementsBinding by viewBinding(CreateMethod.BIND)
    /**
     * Only the trailing asterisk is coloured red; the markup is parsed once per instance when
     * spanned is built.
     */
    val text = "论文主题<font color='#FF0000'>*</font>"
    /**
     * The flag-taking Html.fromHtml exists from API 24 (N), so older devices fall back to the
     * deprecated one-argument form.
     */
    val spanned: Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(
                text
            )
        }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, ThesisAcknowledgementsActivity::class.java
                ).apply {
                    if (context !is Activity) {
                        // 如果不是在 activity 里面启动的就要加这个 flag
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration the @Subscribe method below never receives events; the
        // matching unregister in onDestroy stops the bus from holding a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_thesis_acknowledgements
    }

    override fun initView() {
        ImmersionBar.with(this).reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this, com.belnofen.theme.R.color.navigation01_bar_color
                )
            ).statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)).init()
        binding.home.setOnClickListener {
            finish()
        }
        // The clear button starts hidden, and the edit's visibility callback shows or hides it
        // after that.
        binding.inputClear.isVisible = false
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent({
            binding.inputClear.isVisible = it
        })
        binding.title2.text = spanned
        binding.example.setOnClickListener {
            val text = binding.inputEdit.text
            // The sample topic is written only into an empty field, so text the user typed is
            // never overwritten.
            if (text.isNullOrEmpty()) {
                binding.inputEdit.setText("大数据背景下语音模型综述")
            }
        }
        binding.start.setOnClickListener {
            // The checks run in order: login, then usage limit, then a non-empty topic; the first
            // one that fails returns without starting generation.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            val text = binding.inputEdit.text
            if (text.isNullOrEmpty()) {
                toast("请输入论文主题")
                return@setOnClickListener
            }

            // The topic is sent twice, once with a prefix as the message and once as plain text;
            // the remaining arguments are passed as empty strings.
            val lastMessage = "论文主题:${binding.inputEdit.text}"
            val data =
                ChatModelV2Data.ThesisAcknowledgements(binding.inputEdit.text.toString())
            ArticleActivity.start(
                context, "论文致谢", lastMessage, data, binding.inputEdit.text.toString(), "", "", "", "", ""
            )
        }

    }

    override fun initData() {
    }

    /**
     * Delivered on the main thread because it writes to a view; it replaces any text already in
     * the field with text1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
    }
}
