/*
 * Collects up to six keyword fields for a work-program document and hands them to OutlineActivity
 * to generate an outline. The title, goal-keyword and content-keyword fields are required, and the
 * other three may stay empty. The example button fills only the fields that are still empty, so
 * anything the user typed is kept. From onCreate until onDestroy the screen listens on the default
 * EventBus, so another screen can post a DocumentWritingInputEvent to overwrite all six fields at
 * once.
 */
package com.prilaria.writing.ui.activity.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentWorkProgramBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.OutlineActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkProgramActivity : AppActivity() {
    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * second copy of the layout.
     */
    private val binding by viewBinding<FragmentWorkProgramBinding>(CreateMethod.BIND)

    //填写标题*
    val text = "填写标题<font color='#FF0000'>*</font>"
    /**
     * Property initializers run when the activity is constructed, before onCreate. API 24 and up
     * takes the explicit legacy mode, and older versions fall back to the one-argument fromHtml.
     * The red asterisk marks a required field.
     */
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    //填写工作目标关键字是必填项
    val text1 = "填写工作目标关键词<font color='#FF0000'>*</font>"
    /**
     * The three red-asterisk labels name the same three fields that the start button refuses to
     * leave empty.
     */
    val spanned1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    //填写工作内容关键词*
    val text2 = "填写工作内容关键词<font color='#FF0000'>*</font>"
    val spanned2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_work_program
    }

    /**
     * Registering here pairs with the unregister in onDestroy. Each registration must be undone
     * exactly once, and repeating register on the same subscriber makes EventBus throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //订阅事件
        EventBus.getDefault().register(this)
    }

    /**
     * Without this unregister, the default EventBus would keep a strong reference to the destroyed
     * activity and keep delivering events to its dead views.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消订阅事件
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset() // 重置所有参数
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }

        // Every clear button starts hidden. Its edit text reports through setOnClearVisibleEvent
        // whether the button should show, and tapping the button empties only its own field. The
        // same pattern repeats for all six fields.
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

        binding.input3Clear.visibility = View.GONE
        binding.input3Clear.setOnClickListener {
            binding.input3Edit.setText("")
        }
        binding.input3Edit.setOnClearVisibleEvent {
            binding.input3Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.input4Clear.visibility = View.GONE
        binding.input4Clear.setOnClickListener {
            binding.input4Edit.setText("")
        }
        binding.input4Edit.setOnClearVisibleEvent {
            binding.input4Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.input5Clear.visibility = View.GONE
        binding.input5Clear.setOnClickListener {
            binding.input5Edit.setText("")
        }
        binding.input5Edit.setOnClearVisibleEvent {
            binding.input5Clear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.input6Clear.visibility = View.GONE
        binding.input6Clear.setOnClickListener {
            binding.input6Edit.setText("")
        }
        binding.input6Edit.setOnClearVisibleEvent {
            binding.input6Clear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.title2.text = spanned
        binding.title3.text = spanned1
        binding.title4.text = spanned2
        // Each field is checked separately. For example, if only the title has text, the title
        // stays and the other five get the sample phrases.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("优化营商环境专项行动实施方案")
            }
            if (binding.input2Edit.text.isNullOrEmpty()) {
                binding.input2Edit.setText("问题导向、协同推进")
            }
            if (binding.input3Edit.text.isNullOrEmpty()) {
                binding.input3Edit.setText("补齐短板弱项、提升满意度、优化营商环境")
            }
            if (binding.input4Edit.text.isNullOrEmpty()) {
                binding.input4Edit.setText("市场环境、法治环境、投资贸易环境、政务环境")
            }
            if (binding.input5Edit.text.isNullOrEmpty()) {
                binding.input5Edit.setText("学习动员、问题查摆、整改推进、巩固提升")
            }
            if (binding.input6Edit.text.isNullOrEmpty()) {
                binding.input6Edit.setText("组织领导、压实责任、舆论引导")
            }
        }
        binding.start.setOnClickListener {

            // The guards run in order and stop at the first failure: login, then the usage limit
            // (true means the limit is reached and already shown), then the three required fields.
            // The second, fifth and sixth fields are not checked.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text?.isEmpty() == true) {
                toast("请填写标题")
                return@setOnClickListener
            }
            if (binding.input3Edit.text?.isEmpty() == true) {
                toast("请填写目标关键词")
                return@setOnClickListener
            }
            if (binding.input4Edit.text?.isEmpty() == true) {
                toast("请填写工作内容关键词")
                return@setOnClickListener
            }

            // Builds the prompt by pairing each label with its field text. An empty optional field
            // leaves its label with nothing after it. For example, an empty second field yields
            // "工作原则关键词，" followed directly by the goal label.
            val text =
                "标题${binding.inputEdit.text}，工作原则关键词${binding.input2Edit.text}，工作目标关键词：${binding.input3Edit.text}，工作内容关键词：${binding.input4Edit.text}，实施步骤关键词：${binding.input5Edit.text}，工作要求关键词：${binding.input6Edit.text}"

            //将数据传入Model
            val model = ChatModelV2Data.WorkProgramOutline(binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),binding.input3Edit.text.toString(),binding.input4Edit.text.toString(),binding.input5Edit.text.toString(),binding.input6Edit.text.toString())
            // The same six strings are passed twice: packed into the model, and again one by one
            // after the document type and prompt, in field order from first to sixth.
            OutlineActivity.start(
                context,
                "工作方案",
                text,
                model,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                binding.input3Edit.text.toString(),
                binding.input4Edit.text.toString(),
                binding.input5Edit.text.toString(),
                binding.input6Edit.text.toString()
            )
        }
    }


    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so setText is safe
     * to call here. text1 through text6 map to the six fields in order, and every field is
     * overwritten, even with empty values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
        binding.input4Edit.setText(event.model.text4)
        binding.input5Edit.setText(event.model.text5)
        binding.input6Edit.setText(event.model.text6)
    }

    /**
     * Nothing to load, because all setup happens in initView.
     */
    override fun initData() {
    }

    companion object {
        /**
         * 启动界面
         */
        fun start(context: Context) {
            val intent = Intent(context, WorkProgramActivity::class.java)
            // Starting an activity from a non-Activity context, such as an Application or Service,
            // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


}
