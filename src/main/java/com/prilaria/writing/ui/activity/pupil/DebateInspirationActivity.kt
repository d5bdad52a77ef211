/*
 * A form screen where the user enters a required debate position and an optional supplementary
 * note, then opens ArticleActivity to generate debate material from them. Each input has a clear
 * button whose visibility follows the field's callback. The example button fills only the first
 * field. The start button checks login, then the usage limit, then that the position is non-empty,
 * before launching. EventBus registration spans onCreate to onDestroy, so a
 * DocumentWritingInputEvent can overwrite both fields at any time in between.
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
import com.prilaria.writing.databinding.FragmentDebateInspirationBinding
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

//辩论灵感
//支持的观点*  text1    现代教育体系应该更加注重培养学生的创造力
//补充内容    text2
class DebateInspirationActivity : AppActivity() {
    /**
     * This binds to the content view already set from getLayoutId rather than inflating a new
     * view.
     */
    private val binding: FragmentDebateInspirationBinding by viewBinding(
        createMethod = CreateMethod.BIND
    )

    val text = "支持的观点<font color='#FF0000'>*</font>"
    /**
     * Built once at construction. The red asterisk flags the position field as required, and the
     * API 24 check picks the overload that accepts FROM_HTML_MODE_LEGACY.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    val text1 = "补充内容"
    /**
     * The same version branch applies here. With no asterisk, this label matches the optional
     * second field.
     */
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_debate_inspiration
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)) //状态栏字体暗色
            .init()
        //返回
        binding.home.setOnClickListener {
            finish()
        }
        //清空
        binding.inputClear.visibility = View.GONE
        // Clearing to an empty string is expected to make the field report false, which hides this
        // button again.
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        // true shows the clear button, and false sets it to GONE, so it collapses out of the
        // layout.
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility =  if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The second field follows the same hidden-until-reported pattern as the first.
        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.visibility =  if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //返回
        binding.home.setOnClickListener {
            finish()
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        //例子
        binding.example.setOnClickListener {
            // Only the position field gets sample text. The supplementary field is left untouched,
            // so a start after this click sends an empty note.
            if(binding.inputEdit.text == null || binding.inputEdit.text?.isEmpty() == true) {
                binding.inputEdit.setText("现代教育体系应该更加注重培养学生的创造力")
            }
        }

        //开始
        binding.start.setOnClickListener {
            //登录
            if(!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            //检查次数
            if(DocumentWritingCountHelper.checkAndShowLimit(context)) {
                // A true result means the usage limit is reached, so the click ends here without
                // launching.
                return@setOnClickListener
            }
            // This check runs only after login and the usage limit pass. A logged-out user with an
            // empty field therefore never sees this toast.
            if(binding.inputEdit.text == null || binding.inputEdit.text?.isEmpty() == true) {
                toast("请输入支持的观点")
                return@setOnClickListener
            }
            // This is plain label-value text, not JSON. For example, the sample position with an
            // empty note yields "支持的观点:现代教育体系应该更加注重培养学生的创造力,补充内容:".
            val json = "支持的观点:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            // This passes the title, the label-value text, a DebateInspiration model with both
            // texts and the raw texts, in that order. The four trailing arguments are empty
            // strings.
            ArticleActivity.start(
                context,
                "辩论灵感",
                json,
                ChatModelV2Data.DebateInspiration(
                    binding.inputEdit.text.toString(),
                    binding.input2Edit.text.toString()
                ),
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                "",
                "",
                "",
                "",
            )
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the bus does not keep delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DebateInspirationActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Runs on the main thread and overwrites both fields, including any text the user has typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
