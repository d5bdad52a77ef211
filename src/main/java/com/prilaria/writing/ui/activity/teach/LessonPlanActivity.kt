/*
 * Collects four inputs for a lesson plan (course name, stage, subject and extra notes), checks
 * that the first three are filled and passes everything to ArticleActivity. Each edit field has
 * its own clear button, shown or hidden by that field's setOnClearVisibleEvent callback. The
 * activity is registered on the default EventBus from onCreate until onDestroy, and during that
 * time a DocumentWritingInputEvent replaces all four fields. The required-field labels come from
 * HTML with a red asterisk and are built when the activity object is constructed.
 */
package com.prilaria.writing.ui.activity.teach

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
import com.prilaria.writing.databinding.FragmentLessonPlanBinding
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

class LessonPlanActivity : AppActivity() {

    /**
     * CreateMethod.BIND binds to the view that is already set as content instead of inflating a
     * new one, so it has to match the layout returned by getLayoutId.
     */
    private val binding: FragmentLessonPlanBinding by viewBinding(CreateMethod.BIND)

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LessonPlanActivity::class.java)
            // A context that is not an Activity, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with the unregister call in onDestroy, so the bus does not keep a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);//加入订阅者
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lesson_plan
    }

    override fun initView() {
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }
        // Each clear button starts hidden, and its field's callback shows it when passed true.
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

        // These Spanned properties are set in the constructor, so they are ready before initView
        // runs.
        binding.title2.text=spanned
        binding.title3.text=spanned1
        binding.title4.text=spanned2

        // Only empty fields are filled, so typed text is kept, and the extra notes field is never
        // filled.
        binding.example.setOnClickListener {
            if(binding.inputEdit.text.isNullOrEmpty())binding.inputEdit.setText("人教版《爬山虎的脚》")
            if(binding.input2Edit.text.isNullOrEmpty())binding.input2Edit.setText("四年级上册")
            if(binding.input3Edit.text.isNullOrEmpty())binding.input3Edit.setText("人教版语文")
        }

        binding.start.setOnClickListener {
            // The checks run in order: login, then the usage limit, then the required fields, and
            // the first one that fails ends the click.
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }

            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            // Only an Editable that is non-null and empty triggers the toast, so text made only of
            // spaces passes.
            if(binding.inputEdit.text?.isEmpty() == true){
                toast("请输入课程名称")
                return@setOnClickListener
            }
            if(binding.input2Edit.text?.isEmpty() == true){
                toast("请输入学段")
                return@setOnClickListener
            }
            if(binding.input3Edit.text?.isEmpty() == true){
                toast("请输入科目")
                return@setOnClickListener
            }

            // With the example values and empty notes, this gives
            // "课程名称:人教版《爬山虎的脚》,学段:四年级上册,科目:人教版语文,补充信息:".
            val message="课程名称:${binding.inputEdit.text}," +
                    "学段:${binding.input2Edit.text}," +
                    "科目:${binding.input3Edit.text}," +
                    "补充信息:${binding.input4Edit.text}"
            val lessonPlan= ChatModelV2Data.LessonPlan(binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),binding.input3Edit.text.toString(),binding.input4Edit.text.toString())
            // The same four strings go in both inside lessonPlan and as separate arguments, and
            // "教案" is passed as the title.
            ArticleActivity.start(context,"教案",message,lessonPlan,binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),binding.input3Edit.text.toString(),binding.input4Edit.text.toString(),"","")
        }


    }

    /**
     * MAIN thread mode runs setText on the UI thread even when the event is posted from another
     * thread, and all four fields are overwritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
        binding.input3Edit.setText(event.model.text3)
        binding.input4Edit.setText(event.model.text4)
    }

    override fun initData() {
    }

    val text="课程名称<font color='#FF0000'>*</font>"

    /**
     * FROM_HTML_MODE_LEGACY is used on API 24 and up, and older devices fall back to the
     * single-argument overload.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    val text1="学段<font color='#FF0000'>*</font>"

    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2="科目<font color='#FF0000'>*</font>"

    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }
}
