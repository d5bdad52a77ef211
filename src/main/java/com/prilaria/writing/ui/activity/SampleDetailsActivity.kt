/*
 * Shows one sample essay whose title and full text arrive as intent extras. initView strips HTML
 * and style markup from the text with a single regex, puts the title in two views and the cleaned
 * text in an editable field, then wires three buttons. Save writes the title followed by the
 * field's current text to a timestamped .txt file, but only after storage-permission, login and
 * non-empty checks. Start passes the title, with ".docx" appended, and the cleaned text to
 * MaterialsWritingActivity, then closes this screen.
 */
package com.prilaria.writing.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.utils.ModelEssayUtils
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.R
import com.prilaria.writing.confilg.LocalConfig
import com.prilaria.writing.databinding.FragmentSampleDetailsBinding
import com.prilaria.writing.helper.ChatHelperJava
import com.prilaria.writing.helper.PermissionsHelper
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.bumph.MaterialsWritingActivity
import com.prilaria.writing.user.helper.UserHelper
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Date

class SampleDetailsActivity : AppActivity() {
    private val binding: FragmentSampleDetailsBinding by viewBinding(CreateMethod.BIND)

    override fun getLayoutId() = R.layout.fragment_sample_details

    override fun initView() {
        ImmersionBar.with(this)
            .reset().titleBar(findViewById<View>(R.id.titleLayout))
            .navigationBarColorInt(ThemeUtils.getThemeColor(this, com.belnofen.theme.R.color.navigation01_bar_color))
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(this))
            .init()
        binding.home.setOnClickListener {
            finish()
        }
        intent.getIntExtra("EXTRA_ID", -1)
        intent.getIntExtra("EXTRA_CATEGORY_ID", -1)
        intent.getStringExtra("EXTRA_CATEGORY_NAME")
        val title = intent.getStringExtra("EXTRA_TITLE")
        intent.getStringExtra("EXTRA_PREVIEW_CONTENT")
        var content = intent.getStringExtra("EXTRA_FULL_CONTENT")
        intent.getLongExtra("EXTRA_CREATED_AT", 0)
        // 正则删除HTML标签和样式
        val regex = """C "-//W3C//DTD HTML 4.0 Transitional//EN">|@page \{[^\}]*\}|p \{[^\}]*\}|p.western \{[^\}]*\}|p.cjk \{[^\}]*\}|p.ctl \{[^\}]*\}|<body[^>]*>|<\/body>|<div[^>]*>|<\/div>|<table[^>]*>|<\/table>|<thead[^>]*>|<\/thead>|<tbody[^>]*>|<\/tbody>|<tfoot[^>]*>|<\/tfoot>|<tr[^>]*>|<\/tr>|<th[^>]*>|<\/th>|<td[^>]*>|<\/td>|<p[^>]*>|<\/p>|font-family:"宋体"; font-size:small|a.comment-indicator:hover \+ comment \{[^\}]*\}|a.comment-indicator \{[^\}]*\}|comment \{[^\}]*\}""".toRegex()
        // Matches are deleted rather than converted, so the text between tags stays as it is. If
        // the extra is absent, content stays null.
        content = content?.replace(regex, "") // 替换为空
        binding.title.text = title
        binding.titleinfo.text = title
        binding.fullContent.setText(content)
        binding.dolan.setOnClickListener {
            save()
        }
        binding.start.setOnClickListener {
            val intent = Intent(this, MaterialsWritingActivity::class.java).apply {
                // Kotlin concatenation turns a missing title into "null.docx"; "Essay" becomes
                // "Essay.docx". The content sent is the string cleaned in initView, so edits made
                // in the field are not passed on.
                putExtra("EXTRA_TITLE", title + ".docx")
                putExtra("EXTRA_PROCESSED_CONTENT", content)
            }
            startActivity(intent)
            // Finishing here means going back from the writing screen skips this details screen.
            finish()
        }
    }

    override fun initData() {

    }

    fun save(){
        // 权限检查
        if (!PermissionsHelper.checkStorage(context)) {
            toast("没有存储权限，请授予存储权限")
            PermissionsHelper.requestStorage(context)
            return
        }
        //是否登录
        if(!UserHelper.LoginCanUse(context))return
        // This checks the field's live text, so edits count, and a field the user has emptied is
        // rejected.
        if(TextUtils.isEmpty(binding.fullContent.text.toString())){
            toast("保存内容不能为空")
            return
        }

        // Hyphens in the time part keep colons out of the file name. For the title "Essay" the
        // name is "Essay", then the date, a space, the hyphenated time, then ".txt". Two saves of
        // the same title within one second produce the same name.
        val filename= binding.titleinfo.text.toString()+ SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(Date()) +".txt"
        // The body is the title immediately followed by the content, with no separator between
        // them.
        ChatHelperJava.save(
            context,
            ""+binding.titleinfo.text.toString()+binding.fullContent.text.toString(),
            LocalConfig.DOCUMENT_WRITING_SAVE_PATH,
            filename,
            true,
            null
        )
    }

    companion object {
        /** The screen shows the details' extras, so the item is loaded first and then opened. */
        fun start(context: Context, itemId: Int) {
            ModelEssayUtils.fetchDocumentDetailsAndStartActivity(context, itemId)
        }
    }
}
