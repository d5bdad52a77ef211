/*
 * Shows a text in an editable field, with a back button that finishes the activity. The text is
 * handed over through a companion field set in start, so initView reads it from there rather than
 * from the intent.
 */
package com.prilaria.writing.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.writing.R
import com.prilaria.writing.databinding.ActivityPreviewTextBinding
import com.hjq.shape.view.ShapeEditText
import kotlin.jvm.JvmStatic
import timber.log.Timber

class PreviewTextActivity : AppActivity() {

    val binding: ActivityPreviewTextBinding by lazy {
        ActivityPreviewTextBinding.inflate(layoutInflater)
    }

    companion object {

        private var text: String = "";
        @JvmStatic
        fun start(context: Context, text: String) {
            Timber.d("start text $text");
            val intent = Intent(context, PreviewTextActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            this.text = text;
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // The !! throws if the layout lacks a view with either of these ids.
        findViewById<View>(R.id.back)!!.setOnClickListener {
            finish()
        }
        val editText = findViewById<ShapeEditText>(R.id.textEdit)!!;
        editText.setText(text);
        // Places the cursor after the last character; setSelection runs only when the editable
        // text is non-null.
        editText.text?.length?.let { editText.setSelection(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_preview_text
    }

    override fun initData() {

    }
}
