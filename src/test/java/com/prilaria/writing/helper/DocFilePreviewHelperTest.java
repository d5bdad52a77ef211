/*
 * Runs the document preview screen end to end. Each file is written into the app's cache directory
 * and opened through DocFilePreviewActivity.startByFilePath. Its result is read from the text last
 * handed to the WebView, or else from the error layout. A spreadsheet's cell text must come back,
 * while an unsupported format, a whitespace-only file, a missing file and a refused request each
 * give a 预览失败 message.
 */
package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.ui.activity.DocFilePreviewActivity;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The preview of a document by the preview server at the configured docFilePreviewUrl, as DocFilePreviewActivity shows it. */
@RunWith(AppTestRunner.class)
public class DocFilePreviewHelperTest {

    @Test
    public void aDocumentShowsTheServersTextOrWhyThereIsNone() throws Exception {
        MainActivity main = launchAndAgree();
        // Waits up to the given limit for the app's config to put the preview server's address
        // into the static field that every preview reads.
        until("the server config", 10, () -> ServerConfig.DOC_FILE_PREVIEW_URL.startsWith("https://docs-service.example/"));
        File dir = main.getCacheDir();
        File xlsx = new File(dir, "预算.xlsx");
        XSSFWorkbook book = new XSSFWorkbook();
        book.createSheet("a").createRow(0).createCell(0).setCellValue("差旅费 3000");
        try (FileOutputStream out = new FileOutputStream(xlsx)) {
            book.write(out);
        }
        assertTrue(preview(main, xlsx).contains("差旅费 3000"));

        File doc = new File(dir, "旧合同.doc");
        // Only these few bytes are written under the .doc name; the expected error names the doc
        // format.
        Files.write(doc.toPath(), new byte[]{(byte) 0xd0, (byte) 0xcf, 0x11, (byte) 0xe0});
        assertEquals("预览失败：暂不支持预览该格式：doc", preview(main, doc));
        File empty = new File(dir, "空白.txt");
        Files.write(empty.toPath(), " \n".getBytes());
        assertEquals("预览失败：未能从文件中读取到文字", preview(main, empty));
        // This file is never created, so only the message's prefix and the file name in it are
        // checked.
        String missing = preview(main, new File(dir, "已删除.pdf"));
        assertTrue(missing, missing.startsWith("预览失败：") && missing.contains("已删除.pdf"));

        // Kept so the finally block can restore it, because the field is static and later previews
        // and tests read it.
        String url = ServerConfig.DOC_FILE_PREVIEW_URL;
        // A path on the same server that answers 404, so the preview fails with the request's
        // status code.
        ServerConfig.DOC_FILE_PREVIEW_URL = "https://docs-service.example/file_to_text";
        try {
            String refused = preview(main, xlsx);
            assertTrue(refused, refused.startsWith("预览失败：request failure code:404"));
        } finally {
            ServerConfig.DOC_FILE_PREVIEW_URL = url;
        }
    }

    /** The text the preview screen shows for the file: the page's text, or the error. */
    private static String preview(MainActivity main, File file) {
        DocFilePreviewActivity.startByFilePath(main, file.getPath());
        DocFilePreviewActivity screen = startNext(DocFilePreviewActivity.class);
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.webLayout)).getChildAt(0);
        View error = screen.findViewById(R.id.errorLayout);
        // Either outcome ends the wait: data handed to the WebView, or the error layout made
        // visible.
        until(file.getName() + " previewed", 10, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null || error.getVisibility() == View.VISIBLE);
        // A visible error layout wins; otherwise the shown text is the data string last passed to
        // loadDataWithBaseURL.
        String shown = error.getVisibility() == View.VISIBLE ? ((TextView) screen.findViewById(R.id.errorText)).getText().toString()
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Closing the screen means each call reads a preview screen opened for its own file.
        screen.finish();
        return shown;
    }
}
