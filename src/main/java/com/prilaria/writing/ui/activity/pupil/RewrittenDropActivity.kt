/*
 * Collects source text for the rewrite task and hands it to ArticleActivity for generation.
 * initView wires up the clear button, an example filler and the start button. The start handler
 * checks login, then a usage limit, then non-empty input, before it builds a prompt and a
 * ChatModelV2Data.RewrittenDrop payload. EventBus registration lasts from onCreate to onDestroy,
 * so a DocumentWritingInputEvent can replace the text during that time.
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
import com.prilaria.writing.databinding.FragmentRewrittenDropBinding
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
 * 改写降重
 */
class RewrittenDropActivity : AppActivity() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, RewrittenDropActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds to the activity's existing content view on first access, so binding
     * must not be read before the content view is set.
     */
    private val binding: FragmentRewrittenDropBinding by viewBinding(CreateMethod.BIND)

    /**
     * Must stay declared above spanned, because property initializers run in order and spanned
     * reads this value during construction.
     */
    val text = "原文内容<font color='#FF0000'>*</font>"

    // Title with a red required-field star
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus.register throws if the class declares no @Subscribe method, so
        // onDocumentWritingInputEvent has to stay while this call remains.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rewritten_drop
    }

    override fun initView() {

        ImmersionBar.with(this)
                .reset()
                .titleBar(findViewById<View>(R.id.titleLayout))
                .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
                .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
                .init()

        // The clear button starts hidden and appears only when the edit field's callback reports
        // true.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {

            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {

            binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.home.setOnClickListener {

            finish()
        }

        binding.title2.text = spanned
        binding.example.setOnClickListener {

            // Fills the field only when it is empty, so the sample never overwrites typed text.
            if (binding.inputEdit.text.isNullOrEmpty()) {

                binding.inputEdit.setText("本文提出了通过构建完善的伦理治理体系,加强对人工智能技术的伦理约束,促进人工智能技术的可持续发展,确保其不仅仅是为了技术发展和经济利益,而是服务于人类社会的公共利益。")
            }
        }

        binding.start.setOnClickListener {

            // Each guard returns early. The limit check runs only after login passes, and the
            // empty-text toast shows only after both checks pass.
            if (!UserHelper.LoginCanUse(context)) {

                return@setOnClickListener
            }

            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {

                return@setOnClickListener
            }

            if (binding.inputEdit.text.isNullOrEmpty()) {

                toast("请输入原文内容")
                return@setOnClickListener
            }

            // For input "abc" the request becomes "原文内容:abc". The raw text is also passed on its
            // own, and the five later string slots are left empty.
            val request = "原文内容:" + binding.inputEdit.text
            val data = ChatModelV2Data.RewrittenDrop(binding.inputEdit.text.toString())
            ArticleActivity.start(context, "改写降重", request, data, binding.inputEdit.text.toString(), "", "", "", "", "")
        }
    }

    override fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {

        binding.inputEdit.setText(event.model.text1)
    }
}
