/*
 * Lets the user pick a document, pulls its text out on a background thread, and then opens article
 * generation with that text plus a typed writing requirement. Two fields, fileContent and
 * selectedFileName, hold the current material and drive updateViewVisibility. They are set from
 * intent extras, from the delete button, from a DocumentWritingInputEvent on EventBus, or by a
 * file pick. A pick runs upload, then the picker callback, then readFileText, then
 * readFileTextExec. PDFs are checked for encryption first, and any typed password is stored in a
 * field before extraction reads it.
 */
package com.prilaria.writing.ui.activity.bumph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.DocUtils
import com.prilaria.utils.ThemeUtils
import com.prilaria.utils.UiKit
import com.prilaria.writing.R
import com.prilaria.writing.databinding.FragmentMaterialsWritingBinding
import com.prilaria.writing.event.DocumentWritingInputEvent
import com.prilaria.writing.helper.DocumentWritingCountHelper
import com.prilaria.writing.helper.FileFormatHelper
import com.prilaria.writing.helper.PdfEncryptHelper
import com.prilaria.writing.helper.PermissionsHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.model.FileModel
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.FileManagerSelectActivity
import com.prilaria.writing.ui.activity.generate.ArticleActivity
import com.prilaria.writing.ui.fragment.FileManagerFragment
import com.prilaria.writing.ui.popup.FilePreviewPopup
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MaterialsWritingActivity : AppActivity() {
    /**
     * CreateMethod.BIND binds the view already set from getLayoutId instead of inflating a new
     * one.
     */
    private val binding: FragmentMaterialsWritingBinding by viewBinding(CreateMethod.BIND)
    /**
     * Extracted text of the chosen material. An empty string means no file is chosen, which
     * decides the card state and blocks the start button.
     */
    private var fileContent: String = ""
    /**
     * Serves both as the hint shown while no file is chosen and as the chosen file's name. The
     * delete button resets it to the same hint.
     */
    private var selectedFileName: String = "支持PDF、Word文档、Excel、PPT 等文件"
    /**
     * When true, readFileTextExec uses the password-aware PDF reader together with password.
     */
    private var isNeedPassword = false
    /**
     * Text typed into the password prompt; it may be null.
     */
    private var password: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_materials_writing
    }

    override fun initView() {
        ImmersionBar.with(this).reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color)
            )
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this)).init()
        binding.home.setOnClickListener { finish() }

        // A caller can prefill the form through extras. Only non-empty values replace the
        // defaults, so a null or "" extra keeps the hint and the empty content.
        val title = intent.getStringExtra("EXTRA_TITLE")
        val content = intent.getStringExtra("EXTRA_PROCESSED_CONTENT")
        if (title?.isNotEmpty() == true) {
            selectedFileName = title
            Timber.d("selectedFileName %s", selectedFileName)
        }
        if (content?.isNotEmpty() == true) {
            fileContent = content
        }
        // This must run after the extras are applied so the card shows any prefilled material.
        updateViewVisibility()
        // The clear button starts hidden and appears only when the edit reports, through
        // setOnClearVisibleEvent, that it has text.
        binding.input2Clear.setVisibility(View.GONE)
        binding.input2Clear.setOnClickListener {
            binding.input2Edit.setText("")
        }
        binding.input2Edit.setOnClearVisibleEvent {
            binding.input2Clear.setVisibility(if (it) View.VISIBLE else View.GONE)
        }

        binding.dataupload.setOnClickListener {
            upload()
        }
        binding.filedelete.setOnClickListener {
            // Resetting both fields returns the card to its empty upload state.
            fileContent = ""
            selectedFileName = "支持PDF、Word文档、Excel、PPT 等文件"
            UiKit.post { updateViewVisibility() }
        }

        binding.filepreview.setOnClickListener {
            // The preview shows the extracted text held in fileContent, not the file on disk.
            FilePreviewPopup.show(
                context, selectedFileName, fileContent, false
            )
        }

        binding.example.setOnClickListener {
            // The sample requirement is filled in only when the field is empty, so typed text is
            // never overwritten.
            if (binding.input2Edit.getText().isNullOrEmpty()) {
                binding.input2Edit.setText("要求使用正式的语气，内容简洁明了，避免冗长。")
            }
        }

        binding.start.setOnClickListener {
            // The checks run in order: login, usage limit (a true result means blocked), chosen
            // material, then requirement. Each returns early, so the generation screen opens only
            // when all of them pass.
            if (!UserHelper.LoginCanUse(context)) return@setOnClickListener

            if (DocumentWritingCountHelper.checkAndShowLimit(context)) return@setOnClickListener

            if (fileContent.isEmpty()) {
                toast("请选择材料")
                return@setOnClickListener
            }
            if (binding.input2Edit.getText()?.isEmpty() == true) {
                toast("请填写书写要求")
                return@setOnClickListener
            }
            // The title embeds the whole extracted text followed by the requirement. The data
            // object carries the same two values separately.
            val titleText = "上传材料" + fileContent + "，书写要求：" + binding.input2Edit.getText()
            val data = ChatModelV2Data.MaterialsWritingArticle(fileContent, binding.input2Edit.getText().toString())
            ArticleActivity.start(
                context,
                "根据材料写公文",
                titleText,
                data,
                fileContent,
                binding.input2Edit.getText().toString(),
                selectedFileName,
                "", "", ""
            )
        }
    }

    /**
     * The two states depend only on whether fileContent is empty. Empty shows the upload button;
     * otherwise the icon, preview/delete and example buttons appear. The name label is set in both
     * cases.
     */
    private fun updateViewVisibility() {
        if (fileContent.isEmpty()) {
            binding.fileicon.setVisibility(View.GONE)
            binding.dataupload.setVisibility(View.VISIBLE)
            binding.previewdelete.setVisibility(View.GONE)
            binding.example.setVisibility(View.GONE)
            binding.filename.setText(selectedFileName)
        } else {
            binding.fileicon.setVisibility(View.VISIBLE)
            binding.dataupload.setVisibility(View.GONE)
            binding.previewdelete.setVisibility(View.VISIBLE)
            binding.example.setVisibility(View.VISIBLE)
            // The icon is chosen from the file name, for example from its extension.
            binding.fileicon.setImageResource(FileFormatHelper.getDrawableId(selectedFileName))
            binding.filename.setText(selectedFileName)
        }
    }

    private fun upload() {
        // Without storage permission, this asks for it and returns, so the user must tap upload
        // again after granting.
        if (!PermissionsHelper.checkStorage(context)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(context)
            return
        }

        // TYPE_DOC limits the picker to documents. A null pick is ignored.
        FileManagerSelectActivity.start(
            context,
            FileManagerFragment.TYPE_DOC,
            object : FileManagerFragment.SelectFileListener {
                override fun onSelectFile(fileModel: FileModel?) {
                    fileModel?.let {
                        // Closes the picker (a pick from inside a folder finishes that folder
                        // itself) before reading starts.
                        ActivityUtils.finishActivity(FileManagerSelectActivity::class.java)
                        readFileText(fileModel.file, fileModel.fileName)
                    }
                }
            })
    }

    private fun readFileText(file: File, fileName: String) {
        // The extension is lowercased, so "PDF" and "pdf" both go to the encryption check. Other
        // types go straight to extraction.
        if (DocUtils.getFileExtension(
                file.absolutePath
            ).lowercase(Locale.getDefault()) == "pdf"
        ) {
            if (PdfEncryptHelper.isEncrypt(file.absolutePath)) {
                isNeedPassword = true
                // Confirming saves the typed password and starts extraction. Cancelling closes
                // this whole activity, not just the prompt.
                XPopup.Builder(context).asInputConfirm("提示",
                    "文件受密码保护",
                    "",
                    "",
                    { password: String? ->
                        this.password = password
                        readFileTextExec(file, fileName)
                    },
                    { finish() },
                    0).show()
            } else {
                readFileTextExec(file, fileName)
            }
        } else {
            readFileTextExec(file, fileName)
        }
    }

    private fun readFileTextExec(file: File, fileName: String) {
        // Touch-outside and back dismissal are turned off, so the user waits until the read
        // finishes.
        val view = XPopup.Builder(context)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asLoading("正在读取文档中...").show()
        // Extraction runs on a plain thread to keep the UI responsive. The result is applied on
        // the main thread through UiKit.post.
        Thread {
            // The password reader is used only when the flag is set and the file is a PDF. For
            // example, if the flag was set by an earlier PDF and a .docx is then picked,
            // docFileToString handles it.
            val result = if (isNeedPassword) {
                if (DocUtils.getFileExtension(file.absolutePath)
                        .lowercase(Locale.getDefault()) == "pdf"
                ) {
                    DocUtils.getPdfContentNeedPassword(file.absolutePath, password)
                } else {
                    DocUtils.docFileToString(file.absolutePath)
                }
            } else {
                DocUtils.docFileToString(file.absolutePath)
            }
            UiKit.post {
                if (view.isShow) view.dismiss()
                // On an error, a dialog shows the exception and earlier material is left
                // untouched.
                if (result.isError()) {
                    AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("读取文档内容失败，请重试！错误日志：" + result.exception)
                        .setCancelable(false)
                        .setPositiveButton("确定"
                        ) { dialog, which -> }.show()
                    return@post
                }
                var content = result.result
                // Empty extracted text is treated as a failure as well.
                if (content.isEmpty()) {
                    view.dismiss()
                    AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("读取文档内容失败，请重试！错误日志：读取文档内容为空")
                        .setCancelable(false)
                        .setPositiveButton("确定"
                        ) { dialog, which -> }.show()
                    return@post
                }
                // The fields change only after a successful, non-empty read, so a failed pick
                // keeps the previous material.
                fileContent = content
                selectedFileName = fileName
                UiKit.post {
                    if (view.isShow) view.dismiss()
                    updateViewVisibility()
                }
            }
        }.start()
    }

    override fun initData() {}

    /**
     * Runs on the main thread, so it can update views directly. text1, text2 and text3 fill the
     * content, the requirement and the file name, letting another screen refill this form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentWritingInputEvent(event: DocumentWritingInputEvent) {
        fileContent = event.model.text1
        binding.input2Edit.setText(event.model.text2)
        selectedFileName = event.model.text3
        updateViewVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // lifetime. Without the unregister call, the bus would keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MaterialsWritingActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
