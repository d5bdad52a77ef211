/*
 * Shows a titled block of text in a bottom sheet, capped at 90% of the screen height, with a close
 * button and, for history entries only, a save button. Saving reads the title and text back from
 * the views and checks storage permission and non-empty content. It then writes a timestamped .txt
 * through ChatHelperJava into the configured writing folder.
 */
package com.prilaria.writing.ui.popup

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.prilaria.writing.R
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.PopupFilePreviewBinding
import com.prilaria.writing.helper.ChatHelperJava
import com.prilaria.writing.helper.PermissionsHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

class FilePreviewPopup(
    context: Context,
    private val filename: String,
    private val file: String,
    private val isFromHistory: Boolean
) : BottomPopupView(context) {
    /**
     * Set in onCreate; save() reads it, so save() must not run before the popup is created.
     */
    private lateinit var binding: PopupFilePreviewBinding
    override fun onCreate() {
        super.onCreate()
        binding = PopupFilePreviewBinding.bind(popupImplView)
        binding.root.background = XPopupUtils.createDrawable(
            resources.getColor(R.color.bg5), 30f, 30f, 0f, 0f
        )

        // isFromHistory only controls visibility; the click listener is attached either way.
        if (isFromHistory) {
            binding.save.visibility = View.VISIBLE
        } else {
            binding.save.visibility = View.GONE
        }
        binding.save.setOnClickListener {
            save()
        }
        binding.titleinfo.text = filename
        binding.fullContent.text = file
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    fun save() {
        //检查存储权限
        if (!PermissionsHelper.checkStorage(context)) {
            Toast.makeText(context, "没有存储权限，请授予存储权限", Toast.LENGTH_SHORT).show()
            PermissionsHelper.requestStorage(context)
        } else if (TextUtils.isEmpty(binding.fullContent.text.toString())) {
            Toast.makeText(context, "保存内容不能为空", Toast.LENGTH_SHORT).show()
        } else {
            // The name is the title with the timestamp appended directly, with no separator, then
            // .txt; the time part uses hyphens instead of colons, so the name holds no colon
            // characters.
            val filename = ((binding.titleinfo.text).toString() + SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(
                Date()
            ) + ".txt")

            ChatHelperJava.save(
                context,
                binding.fullContent.text.toString(),
                LocalConfig.DOCUMENT_WRITING_SAVE_PATH,
                filename, true, null
            )

        }

    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 90% of the display height, e.g. 2000 px gives 1800.
        return (getScreenHeight(context) * .9).toInt()
    }

    /**
     * Reads the default display's metrics from WindowManager and returns their heightPixels.
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_file_preview
    }

    companion object {
        @JvmStatic
        fun show(context: Context, filename: String, file: String, isFromHistory: Boolean) {
            val filePreviewPopup = FilePreviewPopup(context, filename, file, isFromHistory)
            // Back press and outside taps are both disabled, so the close button is the shown way
            // to dismiss.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(filePreviewPopup)
                .show()

        }
    }
}
