/*
 * Collects a source passage to rewrite and hands it to ArticleActivity for generation. The passage
 * can be typed, filled by the example button, or set by a DocumentWritingInputEvent from the
 * default EventBus. That subscription exists only between onCreate and onDestroy. Tapping start
 * runs three checks in order and stops at the first failure: login, then the usage limit, then
 * empty input. Only then does it pass a display string, a ChatModelV2Data prompt and the raw text
 * to ArticleActivity.start.
 */
package com.prilaria.writing.ui.activity.authoring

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
import com.prilaria.writing.databinding.FragmentTextRewritingBinding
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

class TextRewritingActivity : AppActivity() {

	private val binding by viewBinding<FragmentTextRewritingBinding>(CreateMethod.BIND)

	companion object {
		// Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity, because Android
		// requires a new task to start an activity from a non-activity context.
		fun start(context: Context) {
			val intent = Intent(context, TextRewritingActivity::class.java)
			if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}

	val text1 = "原文内容<font color='#FF0000'>*</font>"
	/**
	 * Built when the activity is constructed; the two-argument fromHtml exists only from API 24
	 * (N), so older devices fall back to the single-argument form. The font tag colours the
	 * trailing asterisk red, marking the field the start button refuses to leave empty.
	 */
	val spanned1: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		Html.fromHtml(text1, 0)
	} else {
		Html.fromHtml(text1)
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Runs on the main thread, so the EditText can be written directly; it replaces any current
	 * input with the event's text1.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
		binding.inputEdit.setText(event.model.text1)
	}

	var paramLanguage = "请选择写作周期"
	override fun initView() {
		ImmersionBar.with(this)
			.reset()
			.titleBar(findViewById(R.id.titleLayout))
			.navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
			.statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
			.init()

		// 为返回键添加点击事件
		binding.home.setOnClickListener {
			finish()
		}
		// The clear button starts hidden and is shown only while the edit view's clear-visible
		// callback reports true.
		binding.inputClear.visibility = View.GONE
		binding.inputClear.setOnClickListener {
			binding.inputEdit.setText("")
		}

		binding.inputEdit.setOnClearVisibleEvent {
			binding.inputClear.visibility = if (it) View.VISIBLE else View.GONE
		}


		binding.title3.setText(spanned1)


		binding.example.setOnClickListener {
			// Fills the sample only when the field is empty, so tapping example never overwrites
			// the user's text.
			if (binding.inputEdit.text.isNullOrEmpty()) {
				binding.inputEdit.setText("人工智能技术是用来实现让机器人一样思考、学习和处理问题这一目的的具体方法。")
			}
		}


		binding.start.setOnClickListener {
			// Each failed check returns from the listener without launching anything.
			if (!UserHelper.LoginCanUse(context)) {
				return@setOnClickListener
			}
			if (DocumentWritingCountHelper.checkAndShowLimit(context)){
				return@setOnClickListener
			}

			if (binding.inputEdit.text.isNullOrEmpty()){
				toast("请输入原文内容")
				return@setOnClickListener
			}

			// Empty input never reaches this point. The five trailing empty strings passed below
			// are the slots where the document-writing screen sends its keyword and reference
			// text.
			val info = "改写内容:${binding.inputEdit.text}"
			// Prepending "" turns the Editable into a String.
			val prompt = ChatModelV2Data.TextRewriting(
				""+binding.inputEdit.text
			)
			ArticleActivity.start(context,"文本改写",info, prompt,
				"${binding.inputEdit.text}","","","",
				"","")
		}


	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_text_rewriting
	}

	override fun initData() {
	}

}
