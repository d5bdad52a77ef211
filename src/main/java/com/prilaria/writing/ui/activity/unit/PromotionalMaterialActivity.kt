/*
 * Collects the inputs for a promotional-material writing request: one of two writing-type labels,
 * a title and a content summary, then hands them to ArticleActivity. initView wires every control.
 * The chosen type lives in two places that must agree: the backdrop field and the drawable ids
 * stored as tags on select01 and select02, where ic_select01 marks the selected option. The
 * example button and DocumentWritingInputEvent both push values into the same fields and tags. The
 * activity stays registered on the default EventBus from onCreate until onDestroy.
 */
package com.prilaria.writing.ui.activity.unit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentPromotionalMaterialBinding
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
 * 宣传材料
 */
class PromotionalMaterialActivity  : AppActivity() {
    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * second copy.
     */
    private val binding: FragmentPromotionalMaterialBinding by viewBinding(CreateMethod.BIND)

    val text = "选择写作类型"
    /**
     * Holds the label of the selected writing type. It is sent as-is in the request, so it must
     * always equal one of the two backdrop labels.
     */
    var backdrop = ""
    /**
     * Built once, when the activity is constructed. On API 24 and up the legacy flag parsing mode
     * is used; older devices fall back to the one-argument overload.
     */
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }

    /**
     * The font tag renders the trailing asterisk in red to mark the field as required.
     */
    val text1 = "填写标题<font color='#FF0000'>*</font>"
    val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text1)
    }

    val text2 = "填写宣传内容摘要<font color='#FF0000'>*</font>"
    val spanned2: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text2)
    }

    companion object {
        /**
         * Starting an activity from a non-Activity context, such as an application context,
         * requires FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context) {
            val newIntent = Intent(context, PromotionalMaterialActivity::class.java)
            if (context !is Activity) {
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(newIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onDocumentWritingInputEvent to receive events. It must be
        // paired with the unregister in onDestroy, or the bus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_promotional_material
    }

    override fun initView() {
        // Pads titleLayout below the status bar and takes the navigation bar colour from the
        // theme. Dark status-bar icons are used only when the app is not in dark theme.
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        binding.home.setOnClickListener {
            finish()
        }

        // Clear buttons start hidden. Each edit's callback then shows or hides its button from the
        // boolean it passes.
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
        binding.input2Edit.setOnClearVisibleEvent{
            binding.input2Clear.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.backdrop01.text="采访类"
        binding.backdrop02.text="工作动态类"

        binding.title2.text =spanned

        binding.title3.text =spanned1

        binding.title4.text =spanned2

        // 设置默认选中
        binding.select01.tag = R.drawable.ic_select01
        binding.select02.tag = R.drawable.ic_select02
        // The tags were set just above, so the first branch always runs and the default type is
        // the first label.
        if(binding.select01.tag==R.drawable.ic_select01){
            backdrop = binding.backdrop01.text as String
            Log.d("init123",backdrop)
        }else if(binding.select02.tag==R.drawable.ic_select01){
            backdrop = binding.backdrop02.text.toString()
            Log.d("init123",backdrop)
        }
        binding.select1layout.setOnClickListener{

            // Acts only when option two is currently selected. Tapping the option that is already
            // selected changes nothing.
            if ((binding.select01.tag is Int) && binding.select01.tag == R.drawable.ic_select02) {
                binding.select01.setImageResource(R.drawable.ic_select01)
                binding.select01.tag=R.drawable.ic_select01
                binding.select02.setImageResource(R.drawable.ic_select02)
                binding.select02.tag=R.drawable.ic_select02
                backdrop=binding.backdrop01.text as String
            }
        }

        binding.select2layout.setOnClickListener{
            // Mirror of the first handler. It swaps the icons and tags only when option one is
            // selected, then switches backdrop to the second label.
            if ((binding.select01.tag is Int) && binding.select01.tag == R.drawable.ic_select01) {
                binding.select01.setImageResource(R.drawable.ic_select02)
                binding.select01.tag=R.drawable.ic_select02
                binding.select02.setImageResource(R.drawable.ic_select01)
                binding.select02.tag=R.drawable.ic_select01
                backdrop=binding.backdrop02.text as String
            }
        }

        //使用示例
        binding.example.setOnClickListener {
            // 赋值输入框
            if(binding.inputEdit.text.isNullOrEmpty()){
                // The sample text is filled in only when a field is empty, so text the user typed
                // is kept.
                binding.inputEdit.setText("组织部部长下基层调研学习")
                binding.inputEdit.invalidate()
            }

            // Redraws both icons and tags to match the current backdrop, so the indicator agrees
            // with the stored type.
            if(backdrop=="采访类"){
                binding.select01.setImageResource(R.drawable.ic_select01)
                binding.select01.tag=R.drawable.ic_select01
                binding.select02.setImageResource(R.drawable.ic_select02)
                binding.select02.tag=R.drawable.ic_select02
                backdrop="采访类"
            }else if(backdrop=="工作动态类"){
                binding.select01.setImageResource(R.drawable.ic_select02)
                binding.select01.tag=R.drawable.ic_select02
                binding.select02.setImageResource(R.drawable.ic_select01)
                binding.select02.tag=R.drawable.ic_select01
                backdrop="工作动态类"
            }

            // 赋值
            if(binding.input2Edit.text.isNullOrEmpty()){
                binding.input2Edit.setText("10月17日,市委组织部部长xxx同志到基层xxx村调研学习。" +
                        "到田间地头了解秋收的情况,秸秆梳理情况,乡村振兴情况。" +
                        "对主题教育的开展也做了同步了解和工作部署")
                binding.input2Edit.invalidate()
            }
        }

        //开始按钮
       binding.start.setOnClickListener {

           //判断是否登陆
            if( !UserHelper.LoginCanUse(context)) return@setOnClickListener

           //是否超过限制
           val isLimit = DocumentWritingCountHelper.checkAndShowLimit(context)
           // Checks run in this order: login, usage limit, then the two required fields. Any
           // failure ends the click without starting the article screen.
           if (isLimit) {
               return@setOnClickListener
           }

            //判断输入框是否为空
           if( binding.inputEdit.text?.isEmpty() == true){
               toast("请填写标题")
               return@setOnClickListener
           }
           if(binding.input2Edit.text?.isEmpty() == true){
               toast("请填写宣传内容摘要")
               return@setOnClickListener
           }

           // Example: backdrop "采访类", title "A" and summary "B" give "写作类型采访类，标题：A,宣传内容摘要：B".
           var name:String = "写作类型"+backdrop+"，标题："+binding.inputEdit.text+",宣传内容摘要："+binding.input2Edit.text
           var data: ChatModelV2Data = ChatModelV2Data.PromotionalMaterial(backdrop,binding.inputEdit.text.toString(),binding.input2Edit.text.toString())

           ArticleActivity.start(context,"宣传材料",name,data,backdrop,binding.inputEdit.text.toString(),binding.input2Edit.text.toString(),"","","")
        }
    }
    /**
     * Nothing is loaded here. All setup happens in initView.
     */
    override fun initData() {
    }

    /**
     * Runs on the main thread, so posting from a background thread is still safe for the view
     * updates below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent){
        // Restores the selection only when text1 matches one of the two labels. Otherwise backdrop
        // and the icons stay as they were, while both edits are still overwritten from text2 and
        // text3.
        if(event.model.text1=="采访类"){
            binding.select01.setImageResource(R.drawable.ic_select01)
            binding.select01.tag=R.drawable.ic_select01
            binding.select02.setImageResource(R.drawable.ic_select02)
            binding.select02.tag=R.drawable.ic_select02
            backdrop=event.model.text1
        }else if(event.model.text1=="工作动态类"){
            binding.select01.setImageResource(R.drawable.ic_select02)
            binding.select01.tag=R.drawable.ic_select02
            binding.select02.setImageResource(R.drawable.ic_select01)
            binding.select02.tag=R.drawable.ic_select01
            backdrop=event.model.text1
        }
        binding.inputEdit.setText(event.model.text2)
        binding.input2Edit.setText(event.model.text3)
    }
}
