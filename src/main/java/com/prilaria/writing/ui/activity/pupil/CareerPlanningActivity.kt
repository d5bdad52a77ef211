/*
 * A form screen where the user enters a required career intention and an optional supplementary
 * note, then opens ArticleActivity to generate a career plan from them. Each input field has a
 * clear button that the field's own visibility callback shows or hides. The example button fills
 * empty fields with sample text. The start button runs a login check, a usage-limit check and a
 * required-field check, in that order, before launching. While the activity is alive it is
 * registered on EventBus, so a DocumentWritingInputEvent can overwrite both fields from outside.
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
import com.prilaria.writing.databinding.FragmentCareerPlanningBinding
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

//职业规划
//职业意向*  text1
//补充内容   text2    基本信息(学校专业年级、家庭背景、关键经历、实习经历、性格特点等)、职业选择理由、长短期职业目标
class CareerPlanningActivity : AppActivity() {
    /**
     * CreateMethod.BIND binds to the activity's existing content view instead of inflating a new
     * one, so it relies on the layout from getLayoutId being in place before first access.
     */
    private val binding: FragmentCareerPlanningBinding by viewBinding(
        createMethod = CreateMethod.BIND
    )

    val text = "职业意向<font color='#FF0000'>*</font>"
    /**
     * Parsed once when the activity object is constructed. The font tag turns the asterisk red to
     * mark the field as required. FROM_HTML_MODE_LEGACY exists only from API 24 (N), hence the
     * fallback to the older single-argument overload.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
    val text1 = "补充内容"
    /**
     * This uses the same version branch as above. This label has no asterisk, matching the start
     * button, which only requires the first field.
     */
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_career_planning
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

        // The button starts hidden, and only the field's callback below can make it visible.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        // The Boolean from the field decides the clear button's state: true shows it, and false
        // sets GONE, so it takes no layout space.
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility =  if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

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

        binding.title2.text = spanned
        binding.title3.text = spanned1
        //例子
        binding.example.setOnClickListener {
            // This fills only fields that are still empty, so typed text is never overwritten. For
            // example, if the first field holds user text and the second is empty, only the second
            // receives the sample.
            if(binding.inputEdit.text == null || binding.inputEdit.text?.isEmpty() == true) {
                binding.inputEdit.setText("初中英语教师")
            }
            if(binding.input2Edit.text == null || binding.input2Edit.text?.isEmpty() == true) {
                binding.input2Edit.setText("基本信息(学校专业年级、家庭背景、关键经历、实习经历、性格特点等)、职业选择理由、长短期职业目标")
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
                // A true result means the limit was reached and checkAndShowLimit has handled it,
                // so the click ends without launching.
                return@setOnClickListener
            }
            // The checks run in this order, so a logged-out user with an empty field gets the
            // login handling, not this toast.
            if(binding.inputEdit.text == null || binding.inputEdit.text?.isEmpty() == true) {
                toast("请输入职业意向")
                return@setOnClickListener
            }
            // Label-value text rather than real JSON. For example, "初中英语教师" with an empty second
            // field gives "职业意向:初中英语教师,补充内容:".
            val json = "职业意向:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            // The arguments are, in order: the screen title, the label-value string, a typed
            // CareerPlanning model holding both texts, and the two raw texts again. The four
            // trailing arguments are passed as empty strings.
            ArticleActivity.start(
                context,
                "职业规划",
                json,
                ChatModelV2Data.CareerPlanning(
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

    /**
     * Registration follows super.onCreate and is paired with unregister in onDestroy. This keeps
     * the subscriber live for the activity's whole lifetime and stops the bus from holding a
     * destroyed activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CareerPlanningActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK. An Activity caller keeps the default task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Delivery runs on the main thread, so the fields can be set directly. Unlike the example
     * button, this replaces both fields even if the user has already typed in them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }
}
