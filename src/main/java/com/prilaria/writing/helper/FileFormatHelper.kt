/*
 * Maps a file suffix to a format icon resource by testing, in a fixed order, whether the given
 * string contains each known extension, returning the icon of the first match and a generic
 * unknown icon if none matches. Because matching is by substring rather than equality, the order
 * of the tests decides the outcome whenever one extension is contained in another or in a longer
 * name.
 */
package com.prilaria.writing.helper

import com.prilaria.writing.R

object FileFormatHelper {
    /**
     * Matching is case-sensitive, so "PDF" contains none of the lower-case extensions and falls
     * through to the unknown icon, as does an empty string; a whole file name such as "report.pdf"
     * works too, since only containment is checked.
     */
    fun getDrawableId(fileSuffix: String): Int {
        // This starting value is never returned, because the chain ends in an else and every path
        // reassigns it.
        var drawableId = R.drawable.ic_format_xsl
        if (fileSuffix.contains("pdf")) {
            drawableId = R.drawable.ic_format_pdf
        } else if (fileSuffix.contains("ppt") || fileSuffix.contains("pptx")) {
            drawableId = R.drawable.ic_format_ppt
        } else if (fileSuffix.contains("txt")) {
            drawableId = R.drawable.ic_format_txt
        } else if (fileSuffix.contains("xlsx") || fileSuffix.contains("xls")) {
            drawableId = R.drawable.ic_format_xsl
        } else if (fileSuffix.contains("doc") || fileSuffix.contains("docx")) {
            drawableId = R.drawable.ic_format_doc
        } else if (fileSuffix.contains("avi")) {
            drawableId = R.drawable.ic_format_avi
        } else if (fileSuffix.contains("bmp")) {
            drawableId = R.drawable.ic_format_bmp
        } else if (fileSuffix.contains("crd")) {
            drawableId = R.drawable.ic_format_crd
        } else if (fileSuffix.contains("csv")) {
            drawableId = R.drawable.ic_format_csv
        } else if (fileSuffix.contains("dll")) {
            drawableId = R.drawable.ic_format_dll
        } else if (fileSuffix.contains("dwg")) {
            drawableId = R.drawable.ic_format_dwg
        } else if (fileSuffix.contains("eps")) {
            drawableId = R.drawable.ic_format_eps
        } else if (fileSuffix.contains("exe")) {
            drawableId = R.drawable.ic_format_exe
        } else if (fileSuffix.contains("flv")) {
            drawableId = R.drawable.ic_format_flv
        } else if (fileSuffix.contains("gif")) {
            drawableId = R.drawable.ic_format_gif
        } else if (fileSuffix.contains("html")) {
            drawableId = R.drawable.ic_format_html
        } else if (fileSuffix.contains("iso")) {
            drawableId = R.drawable.ic_format_iso
        } else if (fileSuffix.contains("java")) {
            drawableId = R.drawable.ic_format_java
        } else if (fileSuffix.contains("jpg") || fileSuffix.contains("jpeg")) {
            drawableId = R.drawable.ic_format_jpg
        } else if (fileSuffix.contains("mdb")) {
            drawableId = R.drawable.ic_format_mdb
        } else if (fileSuffix.contains("mid")) {
            drawableId = R.drawable.ic_format_mid
        } else if (fileSuffix.contains("mov")) {
            drawableId = R.drawable.ic_format_mov
        } else if (fileSuffix.contains("mp3")) {
            drawableId = R.drawable.ic_format_mp3
        } else if (fileSuffix.contains("mp4")) {
            drawableId = R.drawable.ic_format_mp4
        } else if (fileSuffix.contains("mpeg")) {
            drawableId = R.drawable.ic_format_mpeg
        } else if (fileSuffix.contains("png")) {
            drawableId = R.drawable.ic_format_png
        } else if (fileSuffix.contains("psd")) {
            // "psd" must be checked before "ps", which it contains
            drawableId = R.drawable.ic_format_psd
        } else if (fileSuffix.contains("ps")) {
            drawableId = R.drawable.ic_format_ps
        } else if (fileSuffix.contains("pub")) {
            drawableId = R.drawable.ic_format_pub
        } else if (fileSuffix.contains("rar")) {
            drawableId = R.drawable.ic_format_rar
        } else if (fileSuffix.contains("raw")) {
            drawableId = R.drawable.ic_format_raw
        } else if (fileSuffix.contains("rss")) {
            drawableId = R.drawable.ic_format_rss
        } else if (fileSuffix.contains("svg")) {
            drawableId = R.drawable.ic_format_svg
        } else if (fileSuffix.contains("tiff")) {
            drawableId = R.drawable.ic_format_tiff
        } else if (fileSuffix.contains("wav")) {
            drawableId = R.drawable.ic_format_wav
        } else if (fileSuffix.contains("wma")) {
            drawableId = R.drawable.ic_format_wma
        } else if (fileSuffix.contains("xml")) {
            drawableId = R.drawable.ic_format_xml
        } else if (fileSuffix.contains("xsl")) {
            drawableId = R.drawable.ic_format_xsl
        } else if (fileSuffix.contains("xslx")) {
            drawableId = R.drawable.ic_format_xslx
        } else if (fileSuffix.contains("zip")) {
            drawableId = R.drawable.ic_format_zip
        } else {
            // Reached for anything none of the tests contain, for example "7z" or "md".
            drawableId = R.drawable.ic_format_unknown
        }
        return drawableId
    }
}
