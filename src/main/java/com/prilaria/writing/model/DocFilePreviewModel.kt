package com.prilaria.writing.model

/**
 * The preview server's answer for an uploaded file: its text and a link to the rendered page.
 */
data class DocFilePreviewModel(val text: String?, val url: String?)
