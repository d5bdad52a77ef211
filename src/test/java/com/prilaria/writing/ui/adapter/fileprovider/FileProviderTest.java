/*
 * Checks FileProvider.getDrawableId, which picks a format icon from a file suffix. The suffixes
 * pdf, pptx, txt, xlsx and docx each get their own drawable. An upper-case "PDF" and an unlisted
 * "mp3" both fall back to the unknown icon, so the match depends on case.
 */
package com.prilaria.writing.ui.adapter.fileprovider;

import static org.junit.Assert.assertEquals;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The icon of a file row, chosen from the file's suffix. */
@RunWith(AppTestRunner.class)
public class FileProviderTest {

    @Test
    public void theIconIsTheFirstSuffixPartThatMatchesInLowerCase() {
        FileProvider rows = new FileProvider();
        assertEquals(R.drawable.ic_format_pdf, rows.getDrawableId("pdf"));
        assertEquals(R.drawable.ic_format_ppt, rows.getDrawableId("pptx"));
        assertEquals(R.drawable.ic_format_txt, rows.getDrawableId("txt"));
        assertEquals(R.drawable.ic_format_xsl, rows.getDrawableId("xlsx"));
        assertEquals(R.drawable.ic_format_doc, rows.getDrawableId("docx"));
        assertEquals(R.drawable.ic_format_unknown, rows.getDrawableId("PDF"));
        assertEquals(R.drawable.ic_format_unknown, rows.getDrawableId("mp3"));
    }
}
