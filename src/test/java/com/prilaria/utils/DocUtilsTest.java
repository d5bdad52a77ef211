/*
 * These tests build real Word and Excel files with Apache POI, read them back through DocUtils,
 * and check the extracted text. They also cover the fallbacks: an unknown suffix is read as plain
 * text, a missing file gives a result with isError set, and the file extension is taken from the
 * file name.
 */
package com.prilaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilaria.writing.model.DocResultModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The per-format branches that the document previews and the material upload read files through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocUtilsTest {

    /**
     * Each test gets a new directory, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsDocxAndXlsByTheirUpperOrLowerCaseSuffix() throws Exception {
        // The upper-case name checks that the docx branch is chosen whatever the suffix's case.
        File docx = folder.newFile("Plan.DOCX");
        XWPFDocument d = new XWPFDocument();
        d.createParagraph().createRun().setText("年度计划草稿");
        try (OutputStream out = new FileOutputStream(docx)) {
            d.write(out);
        }
        DocResultModel text = DocUtils.docFileToString(docx.getPath());
        assertFalse(text.isError());
        assertTrue(text.getResult().contains("年度计划草稿"));

        File xls = folder.newFile("sheet.xls");
        HSSFWorkbook wb = new HSSFWorkbook();
        wb.createSheet("a").createRow(0).createCell(0).setCellValue("预算");
        Row gaps = wb.getSheet("a").createRow(1); // cells from column 1, with a gap
        gaps.createCell(1).setCellValue("收入");
        gaps.createCell(3).setCellValue("支出");
        try (OutputStream out = new FileOutputStream(xls)) {
            wb.write(out);
        }
        // Cell texts are joined in row order with no separator, and the empty cells 0 and 2 add
        // nothing: "预算" + "收入" + "支出".
        assertTrue(DocUtils.docFileToString(xls.getPath()).getResult().contains("预算收入支出"));
    }

    @Test
    public void unknownSuffixIsTextAndAMissingFileIsAnError() {
        // "md" matches no known format, so the bytes are read as UTF-8 text and the newline is
        // kept.
        DocResultModel txt = DocUtils.getContent(
                new ByteArrayInputStream("第一段\n第二段".getBytes(StandardCharsets.UTF_8)), "md");
        assertEquals("第一段\n第二段", txt.getResult());

        // The file is never created, so the read fails and the result reports an error.
        DocResultModel missing = DocUtils.docFileToString(new File(folder.getRoot(), "none.docx").getPath());
        assertTrue(missing.isError());
        // The extension is the part after the last dot: "a.b.docx" gives "docx".
        assertEquals("docx", DocUtils.getFileExtension("a.b.docx"));
    }
}
