/*
 * Extracts plain text from document files and wraps it in a DocResultModel, which holds either the
 * text or the exception that stopped extraction. docFileToString opens a file and hands its
 * lower-cased extension to getContent, which picks the parser. Apache POI handles doc, docx, ppt,
 * pptx, xls and xlsx, iText handles pdf, and any other extension is read as UTF-8 lines. Failures
 * come back as a model instead of being thrown. getPdfContentNeedPassword reads protected PDFs by
 * path, and getCellValue turns a single spreadsheet cell into text.
 */
package com.prilaria.utils;

import com.prilaria.writing.model.DocResultModel;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import org.apache.poi.hslf.HSLFSlideShow;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.model.TextRun;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.extractor.XSLFPowerPointExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class DocUtils {

    private static final String TAG = "DocUtils";

    public static String getFileExtension(String fileName) {
        int lastIndex = fileName.lastIndexOf(".");
        if (lastIndex == -1) {
            return "";
        }
        return fileName.substring(lastIndex + 1);
    }


    /**
     * Try-with-resources closes the file on every path; errors from opening it, such as a missing
     * path, come back as an error model.
     */
    public static DocResultModel docFileToString(String filePath) {
        try (FileInputStream inputStream = new FileInputStream(filePath)) {

            // An unrecognised extension, or none at all, falls through to plain-text reading in
            // getContent.
            String lowerCase = DocUtils.getFileExtension(filePath).toLowerCase();

            return getContent(inputStream, lowerCase);

        } catch (Exception e) {
            return new DocResultModel(e);
        }
    }

    /**
     * exclusive is the extension without its dot, and matching ignores case, so "DOCX" works the
     * same as "docx". The pdf and text branches close the stream here themselves.
     */
    public static DocResultModel getContent(InputStream inputStream, String exclusive) {
        try {
            String lowerCaseExclusive = exclusive.toLowerCase();
            if ("doc".equals(lowerCaseExclusive)) {
                WordExtractor ex = new WordExtractor(inputStream);
                return new DocResultModel(ex.getText());
            } else if ("docx".equals(lowerCaseExclusive)) {
                XWPFDocument document = new XWPFDocument(inputStream);
                XWPFWordExtractor extractor = new XWPFWordExtractor(document);
                String docxText = extractor.getText();
                return new DocResultModel(docxText);
            } else if ("ppt".equals(lowerCaseExclusive)) {
                // Each slide's text runs are appended first and then its title, with no
                // separators, so text from adjacent runs or slides can run together.
                StringBuffer buffer = new StringBuffer("");

                HSLFSlideShow hslfSlideShow = new HSLFSlideShow(inputStream);

                Slide[] slides = new SlideShow(hslfSlideShow).getSlides();
                for (int i = 0; i < slides.length; i++) {
                    TextRun[] textRuns = slides[i].getTextRuns();
                    for (int j = 0; j < textRuns.length; j++) {
                        buffer.append(textRuns[j].getText());
                    }
                    buffer.append(slides[i].getTitle() != null ? slides[i].getTitle() : "");
                }
                return new DocResultModel(buffer.toString());
            } else if ("pptx".equals(lowerCaseExclusive)) {
                XMLSlideShow xmlSlideShow = new XMLSlideShow(inputStream);
                XSLFPowerPointExtractor xslfPowerPointExtractor = new XSLFPowerPointExtractor(xmlSlideShow);
                String text = xslfPowerPointExtractor.getText();
                return new DocResultModel(text);
            } else if ("xls".equals(lowerCaseExclusive)
                    || "xlsx".equals(lowerCaseExclusive)) {

                // HSSF reads the binary .xls format and XSSF reads the OOXML .xlsx format; the
                // inner checks mirror the outer condition, so wb is set in both cases.
                Workbook wb = null;

                if ("xls".equals(lowerCaseExclusive)) {
                    wb = new HSSFWorkbook(inputStream);
                } else if ("xlsx".equals(lowerCaseExclusive)) {
                    wb = new XSSFWorkbook(inputStream);
                }

                StringBuffer excelStr = new StringBuffer();

                if (wb != null) {
                    for (int sheetNum = 0; sheetNum < wb.getNumberOfSheets(); sheetNum++) {
                        Sheet sheet = wb.getSheetAt(sheetNum);
                        if (sheet != null) {
                            // 获取第一行和最后一行的下标
                            int firstRow = sheet.getFirstRowNum();
                            // getLastRowNum is inclusive, hence the <= below; rows that were never
                            // written return null from getRow and are skipped.
                            int lastRow = sheet.getLastRowNum();

                            for (int i = firstRow; i <= lastRow; i++) {
                                Row row = sheet.getRow(i);
                                if (row != null) {
                                    // 循环遍历单元格
                                    int firstCell = row.getFirstCellNum();
                                    // getLastCellNum is one past the last cell, hence the < below;
                                    // a row with no cells has both set to -1, so its loop does
                                    // nothing.
                                    int lastCell = row.getLastCellNum();
                                    for (int j = firstCell; j < lastCell; j++) {
                                        // Values are joined with no delimiter between cells, rows
                                        // or sheets; cells "Name" and "Ann" give "NameAnn".
                                        excelStr.append(getCellValue(row.getCell(j)));
                                    }
                                }
                            }
                        }
                    }
                }
                return new DocResultModel(excelStr.toString());
            } else if ("pdf".equals(lowerCaseExclusive)) {
                // iText numbers pages from 1, so the loop runs 1 to numberOfPages inclusive. A PDF
                // that can't be opened without a password fails here as an error model;
                // getPdfContentNeedPassword takes a password for such files.
                try {
                    PdfReader reader = new PdfReader(inputStream);
                    int numberOfPages = reader.getNumberOfPages();
                    StringBuilder textBuffer = new StringBuilder();
                    for (int i = 1; i <= numberOfPages; i++) {
                        textBuffer.append(PdfTextExtractor.getTextFromPage(reader, i));
                    }
                    reader.close();
                    inputStream.close();
                    return new DocResultModel(textBuffer.toString());
                } catch (Exception e) {
                    inputStream.close();
                    e.printStackTrace();
                    return new DocResultModel(e);
                }

            } else {

                // Fallback for every other extension: the bytes are decoded as UTF-8 text.
                DocResultModel resultModel = txtFileToString(inputStream);
                inputStream.close();
                return resultModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new DocResultModel(e);
        }
    }

    /**
     * The password is turned into bytes with the platform default charset. A wrong password, or a
     * null pwd, ends up as the exception inside the returned model.
     */
    public static DocResultModel getPdfContentNeedPassword(String file, String pwd) {
        PdfReader reader = null;
        try {
            reader = new PdfReader(file, pwd.getBytes());
            int numberOfPages = reader.getNumberOfPages();
            StringBuilder textBuffer = new StringBuilder();
            for (int i = 1; i <= numberOfPages; i++) {
                textBuffer.append(PdfTextExtractor.getTextFromPage(reader, i));
            }
            reader.close();
            return new DocResultModel(textBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new DocResultModel(e);
        }
    }

    /**
     * An InputStreamReader built with a Charset replaces malformed UTF-8 bytes instead of
     * throwing.
     */
    public static DocResultModel txtFileToString(InputStream inputStream) {
        try {
            // Try-with-resources closes the reader and the stream. readLine strips line breaks, so
            // they are put back between lines. Each line is also printed to standard output.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String tempString = null;
                // The joiner puts "\n" only between lines, so a trailing line break is dropped,
                // and "\r\n" endings come back as "\n".
                StringJoiner builder = new StringJoiner("\n");
                while ((tempString = reader.readLine()) != null) {
                    System.out.println(tempString);
                    builder.add(tempString);
                }
                return new DocResultModel(builder.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new DocResultModel(e);
        }
    }

    /**
     * A null cell gives an empty string. Numeric cells are switched to string type first, so they
     * are read through getStringCellValue; this also changes the cell's type in the loaded
     * workbook.
     */
    public static String getCellValue(Cell cell) {
        String value = "";
        if (cell == null) {
            return value;
        }
        // 数字类型先转为字符串类型
        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
            cell.setCellType(Cell.CELL_TYPE_STRING);
        }
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC: // 数字
                value = String.valueOf(cell.getNumericCellValue());
                break;
            case Cell.CELL_TYPE_STRING: // 字符串
                value = String.valueOf(cell.getStringCellValue());
                break;
            case Cell.CELL_TYPE_BOOLEAN: // Boolean
                value = String.valueOf(cell.getBooleanCellValue());
                break;
            // Formula cells give the formula source, such as "SUM(A1:A3)", not its computed value.
            case Cell.CELL_TYPE_FORMULA: // 公式
                value = String.valueOf(cell.getCellFormula());
                break;
            case Cell.CELL_TYPE_BLANK: // 空值
                break;
            // Error cells get a fixed placeholder text rather than their error code.
            case Cell.CELL_TYPE_ERROR: // 故障
                value = "非法字符";
                break;
            default:
                value = "未知类型";
                break;
        }
        return value;
    }

}
