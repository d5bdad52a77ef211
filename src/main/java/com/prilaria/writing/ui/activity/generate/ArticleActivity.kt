/*
 * Opens a screen that asks the chat bot to write a document as soon as it loads, streaming partial
 * text into an editable field behind a loading popup that cannot be dismissed. The launch inputs
 * live in companion fields that start fills in before launching. generate, the history record and
 * save all read those fields rather than intent extras. Chunks come back through a callback and
 * are posted to the main thread, where each block checks isFinishing and the bot's isStop flag
 * before touching views. A failure or the final chunk closes the popup, and only the final chunk
 * counts a use and stores a history entry. save writes the editor text to a timestamped .txt file
 * after permission, login and emptiness checks.
 */
package com.prilaria.writing.ui.activity.generate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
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
import com.prilaria.writing.databinding.FragmentArticleBinding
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
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

//公文写作-生成公文
class ArticleActivity : AppActivity() {

    /**
     * These fields are shared by every instance of the screen and keep their values until the next
     * start call overwrites them, so an open screen always reads the most recent inputs.
     */
    companion object {

        private var title = ""   //标题
        private var text = ""
        private var text1 = ""
        private var text2 = ""
        private var text3 = ""
        private var text4 = ""
        private var text5 = ""
        private var text6 = ""
        private var chatModel: ChatModelV2Data? = null

        /**
         * The intent carries no extras, so launching the screen any other way leaves it with
         * whatever the companion fields last held.
         */
        fun start(
            context: Context,
            title: String,
            text: String,
            chatModel: ChatModelV2Data,
            text1: String,
            text2: String,
            text3: String,
            text4: String,
            text5: String,
            text6: String
        ) {
            val intent = Intent(context, ArticleActivity::class.java)
            // A Context that is not an Activity has no task to launch into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The fields are assigned before startActivity so they are already in place when the
            // new instance reads them.
            this.title = title
            this.text = text
            this.chatModel = chatModel
            this.text1 = text1
            this.text2 = text2
            this.text3 = text3
            this.text4 = text4
            this.text5 = text5
            this.text6 = text6
            context.startActivity(intent)
        }
    }

    /**
     * CreateMethod.BIND binds to the view already inflated from getLayoutId instead of inflating a
     * second copy.
     */
    private val binding: FragmentArticleBinding by viewBinding(FragmentArticleBinding::class.java, CreateMethod.BIND)

    override fun getLayoutId(): Int {
        return R.layout.fragment_article
    }

    override fun initView() {
        ImmersionBar.with(this).reset()
            .titleBar(findViewById(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    context,
                    com.belnofen.theme.R.color.navigation01_bar_color
                )
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(context))
            .init()

        binding.home.setOnClickListener { finish() }
        binding.title.text = ArticleActivity.title

        // The clear button starts hidden, and from then on only the editor's clear-visible event
        // shows or hides it.
        binding.inputClear.visibility = View.GONE
        binding.inputClear.setOnClickListener { binding.inputEdit.setText("") }

        binding.inputEdit.setOnClearVisibleEvent { boolean -> //控制输入框的删除按钮是否显示
            binding.inputClear.visibility = if (boolean) View.VISIBLE else View.GONE 
        }

        binding.save.setOnClickListener { save() }
    }

    /**
     * The bot is created lazily on first use. The same instance is used by generate and by
     * stopTalk in onDestroy.
     */
    private val chatGPTBot: ChatGPTBot by lazy { ChatGPTBot() }

    /**
     * Generation starts here with no user action, so the screen always begins with a request in
     * flight.
     */
    override fun initData() {
        generate()
    }

    /**
     * Because the popup ignores outside touches and the back button, only the callback paths below
     * can close it: a failure, the final chunk, noCount, timeout, bindPhone or systemMaintenance.
     */
    private fun generate() {
        //生成一个文章
        val loadingPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("正在生成中...").show()

        // The request is built from the stored text and model, and completionsV35 receives this
        // result rather than the raw text.
        val generateText = chatGPTBot.createNewAsk(text, 10, chatModel)

        chatGPTBot.completionsV35(
            generateText,
            chatModel,
            object : ChatGPTBotCallBack {
                // Each intermediate call replaces the whole editor content with text instead of
                // appending to it, so the editor shows exactly what the latest chunk carries.
                override fun call(isSucceed: Boolean, done: Boolean, text: String) {
                    Timber.d(
                        "ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ",
                        isSucceed,
                        done,
                        text
                    )
                    // The flag is checked here to avoid queuing work, and again inside the posted
                    // block because stopping can happen between post and execution.
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return//如果停止了就不执行了
                    }
                    UiKit.post {
                        // Skipping work on a finishing activity keeps dialogs and view updates off
                        // a closing window; every callback below repeats this guard.
                        if (isFinishing) return@post
                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post
                        }
                        // This amounts to !isSucceed || done. A failure or the final chunk ends
                        // loading; a failure is told in a dialog, and the final chunk counts one
                        // use and stores a history entry. Intermediate chunks only refresh the
                        // editor.
                        if (!isSucceed || (isSucceed && done)) {
                            // The isShow check keeps a popup that has already been closed from
                            // being dismissed again.
                            if (loadingPopup.isShow) loadingPopup.dismiss()
                            if (!isSucceed) {
                                AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("生成公文写作失败，请重试")
                                    .setPositiveButton("确定", null)
                                    .show()
                                // Returning here means a failed run is neither counted nor written
                                // to history.
                                return@post
                            }
                            //打个点
                            DocumentWritingCountHelper.addCount()

                            // The history entry pairs the final text (after) with the original
                            // prompt (before1), the title and text1 to text6, so it records the
                            // launch inputs alongside the result.
                            text.let {
                                val docModel = DocumentWritingHistoryModel()
                                docModel.title = ArticleActivity.title
                                docModel.before1 = ArticleActivity.text
                                docModel.after = it
                                docModel.time = System.currentTimeMillis()
                                docModel.text1 = ArticleActivity.text1
                                docModel.text2 = ArticleActivity.text2
                                docModel.text3 = ArticleActivity.text3
                                docModel.text4 = ArticleActivity.text4
                                docModel.text5 = ArticleActivity.text5
                                docModel.text6 = ArticleActivity.text6
                                DocumentWritingHistoryDb.save(docModel)
                            }
                        } else {
                            binding.inputEdit.setText(text)
                            binding.inputEdit.setSelection(binding.inputEdit.text.toString().length)
                        }
                    }
                }

                // When the quota is used up, the loading popup is closed and the VIP offer is
                // shown, always with ChatModelEnum.BaiDu whatever chatModel was used.
                override fun noCount(msg: String) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s", msg)
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) loadingPopup.dismiss()
                        VipHelper.showOpenVipPopupByChat(context, ChatModelEnum.BaiDu)
                    }
                }

                // A timeout shows the same failure dialog as an unsuccessful call, but it does not
                // pass through call.
                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) loadingPopup.dismiss()
                        AlertDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("生成公文写作失败，请重试")
                            .setPositiveButton("确定", null)
                            .show()
                    }
                }

                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) loadingPopup.dismiss()
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) return@post
                        if (loadingPopup.isShow) loadingPopup.dismiss()
                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            }, false, false, "APP-gwxz-${ArticleActivity.title}"
        )
    }

    /**
     * The bot is asked to stop once the screen is destroyed, and the callbacks also check isStop
     * and isFinishing before acting on late results.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatGPTBot.stopTalk()
    }

    //保存方法
    @SuppressLint("SimpleDateFormat")
    fun save() {
        // After requesting storage permission the method returns, so the user has to tap save
        // again once permission is granted.
        if (!PermissionsHelper.checkStorage(context)) {
            toast("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(context)
            return
        }
        // If LoginCanUse returns false, saving stops here without a toast of its own.
        if (!UserHelper.LoginCanUse(context)) return

        // The editor is checked rather than the generated text, so user edits are what gets
        // validated and saved.
        if (TextUtils.isEmpty(binding.inputEdit.text.toString())) {
            toast("保存内容不能为空")
            return
        }

        //文件名称
        val fileName =
            ArticleActivity.title + SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(Date()) + ".txt"
        //通过文件名称保存
        ChatHelperJava.save(
            context,
            binding.inputEdit.text.toString(),
            LocalConfig.DOCUMENT_WRITING_SAVE_PATH,
            fileName,
            true,
            null
        )
    }
}
