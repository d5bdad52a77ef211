/*
 * Uses iText to test for, add and remove PDF password protection. encrypt and decrypt both open a
 * PdfReader on the source and copy it through a PdfStamper into a new file at destPdfPath. They
 * report failure as false instead of throwing. Both close the reader and the output stream in
 * finally on every path.
 */
package com.prilaria.writing.helper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class PdfEncryptHelper {
    /**
     * 判断是否加密
     */
    public static boolean isEncrypt(String filePath) {
        try {
            // Any exception while opening, such as a missing or damaged file, makes this return
            // true, so callers treat unreadable files like protected ones.
            PdfReader pdfReader = new PdfReader(filePath);
            if (pdfReader.isEncrypted()) {
                pdfReader.close();
                return true;
            } else {
                pdfReader.close();
                return false;
            }
        } catch (Exception e) {
            Timber.d("isEncrypt path %s", filePath);
            return true;
        }
    }

    /**
     * 加密
     * srcFile 需要加密的文件
     * destPdfPath 加密后保存文件路径
     * ownerPwd 密码
     */
    public static boolean encrypt(String srcFile, String destPdfPath, String ownerPwd) {
        PdfReader pdfReader = null;
        FileOutputStream out = null;
        try {
            pdfReader = new PdfReader(srcFile);
            out = new FileOutputStream(destPdfPath);
            // setEncryption must be called before the stamper is closed, because closing is what
            // writes the output; printing and copying stay allowed under AES-256.
            PdfStamper stamper = new PdfStamper(pdfReader, out);
            // The same password is set as user and owner password. The bytes use the platform
            // default charset, so decrypt must get the same string.
            stamper.setEncryption(ownerPwd.getBytes(), ownerPwd.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_256);
            // Closing the stamper writes the whole document to out, so true is returned only after
            // that write finished.
            stamper.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (pdfReader != null) {
                pdfReader.close();
            }
            closeQuietly(out);
        }
    }

    /**
     * Swallows close errors so cleanup in finally cannot throw over the method's boolean result.
     */
    private static void closeQuietly(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 解密
     * srcFile 需要解密的文件
     * destPdfPath 解密后保存文件路径
     * ownerPwd 密码
     */
    public static boolean decrypt(String srcFile, String destPdfPath, String ownerPwd) {
        PdfReader pdfReader = null;
        FileOutputStream out = null;
        try {
            // The password bytes open the encrypted source; a wrong password throws here, before
            // any output file exists.
            pdfReader = new PdfReader(new FileInputStream(srcFile), ownerPwd.getBytes());
            out = new FileOutputStream(destPdfPath);
            PdfStamper stamper = new PdfStamper(pdfReader, out);
            stamper.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(out);
            // The stream is closed before the delete so no partial output is left at destPdfPath;
            // out is non-null only once the file was opened.
            if (out != null) {
                new File(destPdfPath).delete();
            }
            return false;
        } finally {
            if (pdfReader != null) {
                pdfReader.close();
            }
            closeQuietly(out);
        }
    }
}
