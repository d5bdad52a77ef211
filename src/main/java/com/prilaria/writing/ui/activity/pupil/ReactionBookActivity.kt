/*
 * Collects a book title and optional notes for a reading-reflection piece and passes them to
 * ArticleActivity for generation. EventBus registration runs from onCreate to onDestroy, and
 * during that window DocumentWritingInputEvent replaces the contents of both inputs. initView
 * styles the bars and links each clear button to its input. It also sets up a button that fills in
 * a sample title and a start button that gates launching on login, the writing quota and a
 * non-empty title.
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

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentReactionBookBinding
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

class ReactionBookActivity : AppActivity() {

    private val binding by viewBinding(FragmentReactionBookBinding::class.java)

    /**
     * The red asterisk marks the book title as required; the string is converted to a Spanned when
     * the activity instance is created.
     */
    val text = "书名<font color='#FF0000'>*</font>"
    val spanned: Spanned = when {
        // The mode-flag overload exists only from API 24; earlier devices use the one-argument
        // call.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        else -> {
            Html.fromHtml(text)
        }
    }

    val text1 = "补充内容"
    /**
     * The text carries no markup, so the result is plain text, kept as a Spanned to match the
     * first title.
     */
    val spanned1: Spanned = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY)
        }
        else -> {
            Html.fromHtml(text1)
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ReactionBookActivity::class.java)
            // A non-Activity context has no task of its own to launch into, so NEW_TASK is
            // required there; without it, startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is undone in onDestroy; skipping that would leave the bus holding this activity
        // after it is finished.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_reaction_book

    override fun initView() {
        // The bar is reset before applying the title padding, the theme navigation colour and an
        // icon shade that follows the dark-theme check.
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


        binding.home.setOnClickListener {
            finish()
        }

        // Clear buttons start hidden and are later toggled only by the visibility flag that their
        // input's callback passes in.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.inputEdit.setOnClearVisibleEvent {
            binding.inputClear.visibility = if (it) {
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
            binding.input2Clear.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.title2.text = spanned

        binding.title3.text = spanned1

        // Nothing happens when a title is already present, so the example never overwrites user
        // input.
        binding.example.setOnClickListener {
            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputEdit.setText("平凡的世界")
            }
        }

        // Three guards run in order, and any of them stops the launch: login unusable, limit
        // reached (checkAndShowLimit returns true), or a blank title, which is reported with a
        // toast.
        binding.start.setOnClickListener {
            if (!UserHelper.LoginCanUse(context)) {
                return@setOnClickListener
            }
            if (DocumentWritingCountHelper.checkAndShowLimit(context)) {
                return@setOnClickListener
            }
            if (binding.inputEdit.text.isNullOrEmpty()) {
                toast("请输入书名")
                return@setOnClickListener
            }
            // Both fields are embedded with labels; empty notes still keep the second label,
            // followed by nothing. The same texts travel separately and in the ReactionBook model
            // as well.
            val content = "书名:${binding.inputEdit.text},补充内容:${binding.input2Edit.text}"
            val model = ChatModelV2Data.ReactionBook(
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString()
            )
            ArticleActivity.start(
                context, "读后感", content, model,
                binding.inputEdit.text.toString(),
                binding.input2Edit.text.toString(),
                "", "", "", ""
            )
        }

    }

    override fun initData() {
    }

    /**
     * Main-thread delivery keeps the setText calls on the UI thread; text1 goes to the title field
     * and text2 to the notes field, replacing what was there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        binding.inputEdit.setText(event.model.text1)
        binding.input2Edit.setText(event.model.text2)
    }

}
