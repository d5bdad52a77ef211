/*
 * Gathers a document request, a keyword phrase and optional reference material, then launches
 * ArticleActivity to generate the document. Fields can be typed, filled by the example button, or
 * set by a DocumentWritingInputEvent from the default EventBus, registered only between onCreate
 * and onDestroy. The keyword can also be picked from a bottom list. paramLanguage holds the chosen
 * keyword and is shared by the picker, the example, the event handler and info(); the language
 * view only mirrors it. Start logs both usage counters, applies the login and limit checks, then
 * lets info() validate the request and build the prompt.
 */
package com.prilaria.writing.ui.activity.bumph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentDocumentWritingBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.generate.ArticleActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentWritingActivity : AppActivity(){

    internal val binding by viewBinding<FragmentDocumentWritingBinding>(CreateMethod.BIND)

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DocumentWritingActivity::class.java)
            // Adds FLAG_ACTIVITY_NEW_TASK only when started from a non-activity context, which
            // Android requires for such starts.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        // Updates paramLanguage together with its label, so a later start sends the event's
        // keyword rather than whatever was shown before.
        paramLanguage = event.model.text2
        binding.language.setText(paramLanguage)
        binding.input2Edit.setText(event.model.text3)
    }

    override fun getLayoutId(): Int = R.layout.fragment_document_writing


	/**
	 * Empty means no keyword has been chosen yet; the example button checks for exactly this
	 * before filling a default.
	 */
	var paramLanguage = ""
    override fun initView() {
        binding.home.setOnClickListener { finish() }
        ImmersionBar.with(this)
            .reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()

        // Each input gets its own clear button, hidden at first and shown only while its edit
        // view's clear-visible callback reports true.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }
        binding.inputEdit.setOnClearVisibleEvent { binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE }

        binding.input2Clear.visibility = View.GONE
        binding.input2Clear.setOnClickListener { binding.input2Edit.setText("") }
        binding.input2Edit.setOnClearVisibleEvent { binding.input2Clear.visibility = if (it) View.VISIBLE else View.GONE }

        binding.languageLayout.setOnClickListener {
			// Offers five preset keyword phrases. A selection whose text is null is ignored; any
			// other becomes paramLanguage and the label.
			XPopup.Builder(context)
				.asBottomList("请选择关键字",
					arrayOf("加强制度建设、规范工作流程",
						"深化改革创新、提高工作效率",
						"加强队伍建设、增强执行力",
						"推动绿色发展、促进生态保护",
						"强化责任落实、提高监督力度"
					),
					object : OnSelectListener {
						override fun onSelect(position: Int, text: String?) {
							if (text != null) {
								paramLanguage =text
								binding.language.setText(text)
							}
						}
					}).show()
        }

        binding.example.setOnClickListener {
			// Each field is filled independently and only if empty, so user text and an already
			// chosen keyword are kept. The reference field is never filled here.
			if (binding.inputEdit.text.isNullOrEmpty()) {
				binding.inputEdit.setText("1.XX小区电动车停放不规范，需要作出书面整改，请草拟一份关于XX小区电动车停放不规范的书面通知。\n2.优化营商环境专项行动实施方案。")
			}
            if (paramLanguage.isEmpty()){
                paramLanguage = "补齐短板弱项、提升满意度、优化营商环境"
                binding.language.setText(paramLanguage)
            }
		}

		binding.start.setOnClickListener {

            // Both counters are logged at error level on every tap, before any check runs: the
            // helper's count, and UserHelper's count for the current VIP id.
            Log.e("DocumentWriting", "这是GPT服务器:${DocumentWritingCountHelper.getCount()}")
            Log.e("DocumentWriting", "这是自己服务器:${UserHelper.getDocumentWritingCount(UserHelper.getVipId())}")

			if (!UserHelper.LoginCanUse(context)) {
				return@setOnClickListener
			}

			// A true return stops the launch before info() is reached.
			if (DocumentWritingCountHelper.checkAndShowLimit(context)){
				return@setOnClickListener
			}

			info()
		}
    }


	override fun initData() {}


	private fun info() {
		// Only the request is mandatory; an empty keyword or reference is passed on as an empty
		// string.
		if (binding.inputEdit.text.isNullOrEmpty()) {
			toast("请输入公文要求")
			return
		}
		// For example, request "A", keyword "K" and an empty reference give "A，关键字：K，参考资料：".
		val info =
			"${binding.inputEdit.text}，关键字：$paramLanguage，参考资料：${binding.input2Edit.text}"
		val prompt = ChatModelV2Data.createDocumentWriting(
			"${binding.inputEdit.text}",
			paramLanguage,
			"${binding.input2Edit.text}"
		)
		// The three raw inputs follow the prompt in the order request, keyword, reference; the
		// last three arguments stay empty.
		ArticleActivity.start(
			context,
			"根据要求写公文",
			info,
			prompt,
			"${binding.inputEdit.text}",
			paramLanguage,
			"${binding.input2Edit.text}",
			"",
			"",
			""
		)
	}
}
