/*
 * Opens a document preview fragment for either a local file path or a remote URL. Each starter
 * stores its argument in a companion field and clears the other instead of passing it in the
 * intent, and initView reads those fields to choose the fragment. The fields are shared by all
 * instances and outlive the activity, so the latest start call decides what any later instance
 * shows.
 */
package com.prilaria.writing.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.writing.R
import com.prilaria.writing.ui.fragment.DocFilePreviewFragment
import kotlin.jvm.JvmStatic

class DocFilePreviewActivity : AppActivity() {

    companion object {

        private var filePath = "";
        @JvmStatic
        fun startByFilePath(context: Context, filePath: String) {
            val intent = Intent(context, DocFilePreviewActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.filePath = filePath;
            this.fileUrl = "";
            context.startActivity(intent)
        }


        private var fileUrl = "";
        @JvmStatic
        fun startByFileUrl(context: Context, fileUrl: String) {
            val intent = Intent(context, DocFilePreviewActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.fileUrl = fileUrl;
            this.filePath = "";
            context.startActivity(intent)
        }

    }

    override fun initView() {
        var fragment: Fragment? = null;
        // The path is checked first. If both fields are empty, no fragment is added and the
        // container stays blank.
        if (filePath.isNotEmpty()) {
            fragment = DocFilePreviewFragment.newInstanceByFilePath(filePath)
        } else if (fileUrl.isNotEmpty()) {
            fragment = DocFilePreviewFragment.newInstanceByFileUrl(fileUrl)
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doc_file_preview
    }

    override fun initData() {
    }
}
