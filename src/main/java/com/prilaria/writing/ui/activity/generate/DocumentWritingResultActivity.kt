/*
 * Generates a formal document from two pieces of user text and shows it in an editable box the
 * user can save. start stores the topic and reference text in companion fields and opens the
 * screen; initData then calls generate, which sends both to ChatGPTBot under a loading popup. Each
 * bot callback posts its UI work through UiKit.post and first checks isFinishing, and the main
 * result path also checks the bot's stop flag. Partial replies replace the editor text, and a
 * final success bumps the usage count and stores a history record. onDestroy stops the request,
 * and save writes the current editor text to a timestamped file.
 */
package com.prilaria.writing.ui.activity.generate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatGPTBot
import com.prilaria.writing.chat.ChatGPTBotCallBack
import com.prilaria.writing.chat.ChatGPTConfig
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.FragmentDocumentWritingResultBinding
import com.prilaria.writing.db.DocumentWritingHistoryDb
import com.prilaria.writing.helper.ChatHelperJava
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.helper.PermissionsHelper
import com.prilaria.writing.helper.VipHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class DocumentWritingResultActivity : AppActivity() {
    /**
     * Created lazily on first use in generate; the same instance is stopped in onDestroy and its
     * isStop flag is read by the callbacks.
     */
    private val chatGPTBot: ChatGPTBot by lazy {
        ChatGPTBot()
    }

    /**
     * CreateMethod.BIND binds to the view already set from getLayoutId instead of inflating a
     * second copy.
     */
    private val binding: FragmentDocumentWritingResultBinding by viewBinding(CreateMethod.BIND)

    override fun getLayoutId(): Int {
        return R.layout.fragment_document_writing_result;
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init() //必须调用方可应用以上所配置的参数

        binding.apply {
            // 默认关闭
            inputClear.visibility = View.GONE
            // The clear button empties the editor, and its visibility follows the editor's own
            // clear-visible event.
            inputClear.setOnClickListener {
                binding.inputEdit.setText("")
            }
            binding.inputEdit.setOnClearVisibleEvent {
                inputClear.visibility = if (it) View.VISIBLE else View.GONE
            }

            binding.home.setOnClickListener {
                finish()
            }

            // These three buttons only show a toast; nothing else is done with the feedback.
            binding.favoriteLayout.setOnClickListener {
                toast("点赞成功")
            }
            binding.annoyingLayout.setOnClickListener {
                toast("踩成功")
            }

            binding.feedbackLayout.setOnClickListener {
                toast("反馈成功")
            }

            binding.save.setOnClickListener {
                save()
            }
        }
    }

    override fun initData() {
        generate()
    }

    // 生成
    private fun generate() {
        // The popup cannot be closed by touch or back, so it stays until one of the callbacks
        // below dismisses it.
        val loadingPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("正在生成中...")
            .show()

        // The prompt joins the topic and the reference text, and the same document-writing model
        // data is built again for the completion call.
        val assistantContent = chatGPTBot.createNewAsk(
            "$text，参考资料：$text2",
            10,
            ChatModelV2Data.createDocumentWriting(text, null, text2)
        )

        chatGPTBot.completionsBaidu40(
            assistantContent,
            ChatModelV2Data.createDocumentWriting(text, null, text2),
            object : ChatGPTBotCallBack {
                // The text parameter shadows the companion field of the same name, which is why
                // the history record below names DocumentWritingResultActivity.text explicitly.
                override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                    Timber.d("ChatGPTBotCallBack call isSucceed->%s done->%s text->%s ", isSucceed, done, text)
                    // Checked once before posting to skip work, and again inside the posted block
                    // because the stop flag can change between posting and running.
                    if (chatGPTBot.isStop) {
                        Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                        return;
                    }

                    UiKit.post {
                        if (isFinishing) {
                            return@post
                        }

                        if (chatGPTBot.isStop) {
                            Timber.d("ChatGPTBotCallBack 已停止，停止执行")
                            return@post
                        }

                        // 失败或生成完成时关闭loading框，否则逐步显示已生成的内容
                        if (!isSucceed || (isSucceed && done)) {
                            // Both failure and the final successful call close the loading popup;
                            // only intermediate successful calls fall through to the else branch.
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
                            // The count is raised only on a successful finished result, not on
                            // failure, noCount, timeout, bindPhone or maintenance.
                            DocumentWritingCountHelper.addCount()

                            // before1 and before2 hold the two inputs, and after holds the text
                            // passed with the final call.
                            val historyModel = DocumentWritingHistoryModel()
                            historyModel.before1 = DocumentWritingResultActivity.text
                            historyModel.before2 = DocumentWritingResultActivity.text2
                            historyModel.after = text
                            historyModel.time = System.currentTimeMillis()
                            DocumentWritingHistoryDb.save(historyModel)
                        } else {
                            // Each intermediate call replaces the whole editor content with its
                            // text and moves the cursor to the end, so the newest part stays
                            // visible.
                            binding.inputEdit.setText(text)
                            binding.inputEdit.setSelection(binding.inputEdit.text.toString().length)
                        }
                    }
                }

                override fun noCount(msg: String?) {
                    Timber.d("ChatGPTBotCallBack noCount msg->%s", msg)
                    UiKit.post {
                        if (isFinishing) {
                            return@post
                        }

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        // When no count is left, the VIP popup and an alert with the server
                        // message are both shown.
                        VipHelper.showOpenVipPopupByChat(context, ChatModelEnum.BaiDu)
                        AlertDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage(msg)
                            .setPositiveButton("确定", null)
                            .show()
                    }
                }

                override fun timeout() {
                    Timber.d("ChatGPTBotCallBack timeout")
                    UiKit.post {
                        if (isFinishing) {
                            return@post
                        }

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

                override fun bindPhone() {
                    UiKit.post {
                        if (isFinishing) {
                            return@post
                        }

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        // Only the popup is closed and the phone-binding prompt shown; no error
                        // dialog is added.
                        UserHelper.showBindPhone()
                    }
                }

                override fun systemMaintenance() {
                    UiKit.post {
                        if (isFinishing) {
                            return@post
                        }

                        if (loadingPopup.isShow) {
                            loadingPopup.dismiss()
                        }

                        ChatGPTConfig.showSystemMaintenanceTips(context)
                    }
                }
            },
            false, false, "APP-公文写作"
        )
    }

    /**
     * Stops the bot's request when the screen goes away; callbacks that still arrive are also
     * turned away by the isFinishing checks.
     */
    override fun onDestroy() {
        super.onDestroy()

        //停止请求
        chatGPTBot.stopTalk()
    }

    //保存到本地
    fun save() {
        // Checks run in a fixed order: storage permission, then login, then non-empty text. After
        // a permission request the method returns, so the user must tap save again.
        if (!PermissionsHelper.checkStorage(context)) {
            toast("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(context)

            return
        }

        if (!UserHelper.LoginCanUse(context)) {
            return
        }

        if (TextUtils.isEmpty(binding.inputEdit.text.toString())) {
            toast("保存内容不能为空")
            return
        }

        // The time part uses hyphens between hours, minutes and seconds, so the file name contains
        // no colons.
        val pattern = SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
        val date = Date()
        val time = pattern.format(date)
        val fileName = "DocumentWriting-$time.txt"
        ChatHelperJava.save(
            context, binding.inputEdit.text.toString(),
            LocalConfig.DOCUMENT_WRITING_SAVE_PATH, fileName, true, null
        )
    }

    companion object {
        /**
         * Kept in the companion object rather than in the Intent, so they are shared by every
         * instance and a second call to start overwrites them.
         */
        private var text = ""
        private var text2 = ""

        /**
         * The two texts must be stored before startActivity, because initData reads them as soon
         * as the new screen starts.
         */
        fun start(context: Context, text: String, text2: String) {
            val intent = Intent(context, DocumentWritingResultActivity::class.java)
            // A context that is not an Activity has no task of its own, so the Intent needs
            // FLAG_ACTIVITY_NEW_TASK to start the screen.
            if (context !is Activity) {
                // 如果不是在Activity中启动Activity必须要加这个Flag
                // Flag含义：创建一个新的Task来启动该Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.text = text
            this.text2 = text2
            context.startActivity(intent)
        }
    }
}
