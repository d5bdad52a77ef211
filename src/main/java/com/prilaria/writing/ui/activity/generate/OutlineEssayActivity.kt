/*
 * Generates a piece of writing through a streaming chat request and lets the user edit it and save
 * it as a text file. start() puts every input into companion fields and then launches the
 * activity. initData() calls generate(), which builds a prompt from the stored text and model,
 * shows a loader the user cannot dismiss, and streams the reply into the outline editor. Each
 * callback re-posts to the UI thread and returns early if the bot was stopped or the activity is
 * finishing; onDestroy() stops the bot. A successful final chunk adds a usage count and writes a
 * history row, and save() writes the editor's current text to a file named with a timestamp.
 */
package com.prilaria.writing.ui.activity.generate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ThemeUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatGPTBot
import com.prilaria.writing.chat.ChatGPTBotCallBack
import com.prilaria.writing.chat.ChatGPTConfig
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.FragmentOutlineEssayBinding
import com.prilaria.writing.db.DocumentWritingHistoryDb
import com.prilaria.writing.helper.ChatHelperJava
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.helper.PermissionsHelper
import com.prilaria.writing.helper.VipHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import androidx.appcompat.app.AlertDialog

import timber.log.Timber

class OutlineEssayActivity : AppActivity() {

    private val binding: FragmentOutlineEssayBinding by viewBinding()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    companion object {

        /**
         * Companion fields are static, so they hold the inputs of the most recent start() call.
         * They are shared by every instance, and a later call overwrites them for any instance
         * that is still open.
         */
        private var articletitle: String = ""
        private var text: String = ""
        private var chatModel: ChatModelV2Data? = null

        //参数5
        private var title: String = ""
        private var text1: String = ""
        private var text2: String = ""
        private var text3: String = ""
        private var text4: String = ""
        private var text5: String = ""
        private var text6: String = ""


        /**
         * Assigns all inputs before calling startActivity, so the new instance finds them already
         * set when generate() reads them.
         */
        fun start(
            context: Context, articletitle: String, text: String,
            chatModel: ChatModelV2Data, title: String,
            text1: String, text2: String, text3: String, text4: String, text5: String,
            text6: String
        ) {
            val intent = Intent(context, OutlineEssayActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context, and throws without
            // it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            Companion.articletitle = articletitle
            Companion.text = text
            Companion.chatModel = chatModel
            Companion.title = title
            Companion.text1 = text1
            Companion.text2 = text2
            Companion.text3 = text3
            Companion.text4 = text4
            Companion.text5 = text5
            Companion.text6 = text6
            context.startActivity(intent)
        }
    }


    private var curIndex = 0

    private var curMainBodyEditView: EditText? = null

    private var curTheme = ""

    private var curOutlineList: MutableList<String> = ArrayList()

    private val mainBodyEditViewList: MutableList<EditText> = ArrayList()

    /**
     * Stopping the bot makes any later callbacks see isStop and return before they touch the views
     * of the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.chatGPTBot.stopTalk()
    }

    override fun initView() {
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
            this.finish()
        }
        binding.title.setText(Companion.title)
        binding.inputClear.setVisibility(View.GONE)
        binding.inputClear.setOnClickListener { binding.outlineEdit.setText("") }
        // The editor reports whether its clear button should show. The button starts hidden and is
        // toggled only by this event.
        binding.outlineEdit.setOnClearVisibleEvent {
            binding.inputClear.setVisibility(if (it) View.VISIBLE else View.GONE)
        }
        binding.save.setOnClickListener { save() }
    }

    override fun initData() {
        generate()
    }

    private fun generate() {
        // The loader blocks touches outside it and the back key, so it closes only through one of
        // the callbacks below.
        val loadingPopup = XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("正在生成中...").show()

        // The stored companion text is the source for the prompt, and the stored chat model is
        // passed both here and to the request.
        val askText = this.chatGPTBot.createNewAsk(
            text,
            10, chatModel
        )
        Log.d("ivitv2", askText)
        Log.d("ivitv3", text)
        Log.d("ivitv4", "" + chatModel.toString())
        // the fourth parameter keeps its default value
        this.chatGPTBot.completionsV35(
            askText, chatModel, object : ChatGPTBotCallBack {
                // Inside this callback, the parameter named text shadows the companion field, so
                // the companion value must be read as Companion.text.
                override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                    Timber.d("ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ",isSucceed,done,text)

                    // This first check runs on the callback's own thread. It is repeated after
                    // posting because the bot can be stopped while the post is waiting in the
                    // queue.
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return;
                    }
                    UiKit.post {
                        if (isFinishing) return@post
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post;
                        }
                        // Runs once the stream ends, either on failure or on the final successful
                        // chunk. Only this branch dismisses the loader; a successful end also shows
                        // the final text, bumps the count and writes a history row, so each request
                        // does this once. Intermediate chunks take the else branch.
                        if (!isSucceed || isSucceed && done) {
                            if (loadingPopup.isShow) {
                                loadingPopup.dismiss()
                            }
                            if (!isSucceed) {
                                AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("生成公文写作失败，请重试")
                                    .setPositiveButton("确定", null)
                                    .show()
                                return@post
                            }
                            // The whole reply replaces the editor content, and the cursor moves to
                            // the end of it.
                            binding.outlineEdit.setText(text)
                            binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                            DocumentWritingCountHelper.addCount()

                            // before1 stores the original prompt input and after stores the
                            // generated reply. title and text1 to text6 come from the companion
                            // fields set by start().
                            val model = DocumentWritingHistoryModel()
                            model.title = Companion.title
                            model.before1 = Companion.text
                            model.after = text
                            model.time = System.currentTimeMillis()
                            model.text1 = text1
                            model.text2 = text2
                            model.text3 = text3
                            model.text4 = text4
                            model.text5 = text5
                            model.text6 = text6
                            DocumentWritingHistoryDb.save(model)
                        } else {
                            // Each intermediate chunk replaces the editor text with the reply
                            // received so far. Like the final branch, it keeps the cursor at the
                            // end.
                            binding.outlineEdit.setText(text)
                            binding.outlineEdit.setSelection(binding.outlineEdit.text.toString().length)
                        }
                    }
                }

                // Runs when the request is refused for lack of remaining uses. The loader is
                // closed and the membership popup is shown instead of an error dialog.
                override fun noCount(msg: String?) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s",msg)
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        VipHelper.showOpenVipPopupByChat(context, ChatModelEnum.BaiDu)
                    }
                }

                // A timeout shows the same failure dialog as an unsuccessful end of the stream.
                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        AlertDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("生成公文写作失败，请重试")
                            .setPositiveButton("确定", null)
                            .show()
                    }
                }

                // Each of these outcome callbacks closes the loader first, then hands off to the
                // helper for that case.
                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }
                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            }, isUseModel = false, type = "APP-gwxz-${Companion.title}文章"
        )
    }

    fun save() {
        // The checks run in order: storage permission, then login, then non-empty content. The
        // first one that fails stops the save, so nothing is written until all three pass.
        if (!PermissionsHelper.checkStorage(context)) {
            toast("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(context)
            return
        }
        if(!UserHelper.LoginCanUse(context)){
            return
        }
        if (TextUtils.isEmpty(binding.outlineEdit.text.toString())) {
            toast("保存内容不能为空")
            return
        }
        // The time part uses hyphens instead of colons, so the file name contains no colon
        // characters. For example, a title of "Notice" produces "Notice", then the formatted time,
        // then ".txt". Two saves within the same second build the same name.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
        val fileName: String =
            Companion.title + simpleDateFormat.format(Date()) + ".txt"
        // Saves what is currently in the editor, including any edits the user made, rather than
        // the reply stored in history.
        ChatHelperJava.save(
            context,
            binding.outlineEdit.text.toString(),
            LocalConfig.DOCUMENT_WRITING_SAVE_PATH,
            fileName,
            true,
            null
        )

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outline_essay
    }

    /**
     * The bot is created on first access, normally from generate(), and each activity instance has
     * its own. onDestroy() also reads it, so a bot is created there if generate() never ran.
     */
    private val chatGPTBot: ChatGPTBot by lazy { ChatGPTBot() }


}
