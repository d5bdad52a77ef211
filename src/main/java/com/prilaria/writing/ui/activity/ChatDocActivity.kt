/*
 * Document chat is driven by EventBus events that the activity registers for in initView and stops
 * receiving in onDestroy. Choosing a file posts UploadDocChatEvent; its handler extracts the
 * document's text on a new thread, uploads it, and posts RefreshDocFileListEvent on success.
 * SetChatDocPageEvent switches between the list and the chat, and SetChatDocFileEvent sets the
 * open document and loads its saved messages. ChatDocFirstQuestionEvent and the send button append
 * messages to `chat`, save them, and call showChat, which renders every message into one TextView.
 * The open document is held in `model`.
 */
package com.prilaria.writing.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.DocUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.chat.MessageConstants
import com.prilaria.writing.event.RefreshDocFileListEvent
import com.prilaria.writing.event.SetChatDocFileEvent
import com.prilaria.writing.event.SetChatDocPageEvent
import com.prilaria.writing.event.UploadDocChatEvent
import com.prilaria.writing.helper.DocChatHistoryHelper
import com.prilaria.writing.helper.DocChatHttpHelper
import com.prilaria.writing.helper.PermissionsHelper
import com.prilaria.writing.model.ChatDocFirstQuestionEvent
import com.prilaria.writing.model.ChatDocUpdateFileModel
import com.prilaria.writing.model.FileModel
import com.prilaria.writing.model.message.BaseMessageModel
import com.prilaria.writing.ui.adapter.MessageAdapter
import com.prilaria.writing.ui.fragment.ChatDocFileListFragment
import com.prilaria.writing.ui.fragment.FileManagerFragment
import com.prilaria.writing.user.activity.LoginActivity
import com.prilaria.writing.user.helper.UserHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Chat over documents. Page 0 is the user's document list (ChatDocFileListFragment), page 1 the
 * document opened from it: its content first, then each question asked about it with the passages
 * that the docs service finds for it. The chat of each document is kept by DocChatHistoryHelper.
 */
class ChatDocActivity : AppActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChatDocActivity::class.java)
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity (for example the
                // application context) requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only by onSetChatDocPageEvent and read by onBackPressed.
     */
    private var page = 0
    /**
     * Null until a SetChatDocFileEvent arrives; while it is null, ask does nothing.
     */
    private var model: ChatDocUpdateFileModel? = null
    /**
     * Holds the open document's messages; they are saved with DocChatHistoryHelper and rendered by
     * showChat.
     */
    private val chat = MessageAdapter(null)

    override fun getLayoutId(): Int = R.layout.activity_chat_doc

    override fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.titleLayout)).statusBarDarkFont(true).init()
        EventBus.getDefault().register(this)
        // The document list starts in the container, which is visible while page is 0.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ChatDocFileListFragment.newInstance()).commit()
        findViewById<View>(R.id.home)!!.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.upload)!!.setOnClickListener { upload() }
        findViewById<View>(R.id.start)!!.setOnClickListener { ask() }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // From the chat, back returns to the list instead of closing the activity.
        if (page == 1) {
            onSetChatDocPageEvent(SetChatDocPageEvent(0))
            return
        }
        super.onBackPressed()
    }

    /**
     * A document is chosen in the file screens and handed on as an UploadDocChatEvent.
     */
    private fun upload() {
        // Login is checked first, then storage permission; each failed check shows a message,
        // starts the login or permission request, and stops.
        if (!UserHelper.isLogin()) {
            ToastUtils.show("请先登录")
            LoginActivity.start(this)
            return
        }
        if (!PermissionsHelper.checkStorage(this)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(this)
            return
        }
        FileManagerSelectActivity.start(this, FileManagerFragment.TYPE_DOC, object : FileManagerFragment.SelectFileListener {
            override fun onSelectFile(fileModel: FileModel?) {
                // A null selection is ignored. The picker is closed before the event is posted,
                // and the current time becomes the event id that the handler logs.
                fileModel?.let {
                    ActivityUtils.finishActivity(FileManagerSelectActivity::class.java)
                    EventBus.getDefault().post(UploadDocChatEvent(it, System.currentTimeMillis()))
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadDocChatEvent(event: UploadDocChatEvent) {
        Timber.d("upload ${event.id} ${event.fileModel.filePath}")
        val file = event.fileModel.file
        showDialog()
        // Text extraction runs on a new thread while the dialog shows; the result is handled
        // inside UiKit.post.
        Thread {
            val result = DocUtils.docFileToString(file.absolutePath)
            UiKit.post {
                // Both a failed read and an empty text stop here without uploading, so a document
                // with no extractable text is never sent.
                if (result.isError() || result.result.isEmpty()) {
                    hideDialog()
                    toast("读取文档内容失败，请重试！")
                    return@post
                }
                // The size is the file length in bytes, as a string. The dialog is hidden on both
                // success and error, and a success makes the list reload through
                // RefreshDocFileListEvent.
                DocChatHttpHelper.upload(this, file.name, result.result, file.length().toString(), "") { upload ->
                    hideDialog()
                    upload.success {
                        toast("上传成功")
                        EventBus.getDefault().post(RefreshDocFileListEvent())
                    }.error {
                        toast("上传失败：${it.message}")
                    }
                }
            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetChatDocPageEvent(event: SetChatDocPageEvent) {
        page = event.index
        // Page 0 shows the container and upload button and hides docLayout; page 1 does the
        // reverse. Any other index, such as 2, hides all three.
        findViewById<View>(R.id.container)!!.visibility = if (page == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.upload)!!.visibility = if (page == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.docLayout)!!.visibility = if (page == 1) View.VISIBLE else View.GONE
        // Only the list title is set here; on page 1 the title comes from onSetChatDocFileEvent.
        if (page == 0) {
            findViewById<TextView>(R.id.title)!!.text = "文档对话"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetChatDocFileEvent(event: SetChatDocFileEvent) {
        model = event.model
        findViewById<TextView>(R.id.title)!!.text = event.model.name
        // The previous document's messages are replaced by the stored history of this one.
        chat.setList(DocChatHistoryHelper.loadChatList(event.model.id))
        showChat()
    }

    /**
     * A document's chat opens with its content, fetched once and kept with its history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatDocFirstQuestionEvent(event: ChatDocFirstQuestionEvent) {
        // Content is fetched only for a document with no saved messages, because its history
        // already starts with the content message.
        if (chat.data.isNotEmpty()) {
            return
        }
        // When another document is opened before the reply arrives, the ids differ and the reply
        // is dropped.
        DocChatHttpHelper.fileContent(this, event.model.fileId!!) { result ->
            if (model?.id != event.model.id) return@fileContent
            result.success {
                chat.addData(BaseMessageModel(MessageConstants.TYPE_RECEIVED_DOC_CHAT_FIRST).setMsg(it))
                // Saved at once, so the next time this document opens its history is non-empty and
                // no fetch happens.
                DocChatHistoryHelper.saveChatHistory(chat, event.model.id, ChatModelEnum.ONE_TO_ONE)
                showChat()
            }.error {
                toast("获取文档内容失败：${it.message}")
            }
        }
    }

    private fun ask() {
        val model = model ?: return
        val input = findViewById<EditText>(R.id.inputEdit)!!
        // The question is trimmed, so input made only of spaces counts as empty.
        val query = input.text.toString().trim()
        if (query.isEmpty()) {
            toast("请输入问题")
            return
        }
        DocChatHttpHelper.fileSearch(this, model.fileId!!, query) { result ->
            result.success { list ->
                input.setText("")
                // The input is cleared and messages are added only on success, so a failed
                // question stays in the field to retry.
                chat.addData(BaseMessageModel(MessageConstants.TYPE_SEND).setMsg(query))
                // Passages are joined by newlines, and null answers become empty. For example,
                // answers "A" and null give "A\n", which trims to "A". An all-empty result falls
                // back to the not-found message.
                val answer = list.joinToString("\n") { it.answer ?: "" }.trim()
                chat.addData(BaseMessageModel(MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE)
                    .setMsg(answer.ifEmpty { "文档中没有找到相关内容" }))
                DocChatHistoryHelper.saveChatHistory(chat, model.id, ChatModelEnum.ONE_TO_ONE)
                showChat()
            }.error {
                toast("提问失败：${it.message}")
            }
        }
    }

    private fun showChat() {
        // Sent messages get the question prefix, and messages are separated by a blank line.
        findViewById<TextView>(R.id.content)!!.text = chat.data.joinToString("\n\n") {
            if (it.itemType == MessageConstants.TYPE_SEND) "问：${it.msg}" else it.msg
        }
        val scrollView = findViewById<ScrollView>(R.id.scrollView)!!
        // Posted so the scroll runs after the new text has been laid out.
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
