package com.prilaria.writing.model

/**
 * A long writing to restore: its outline and the body texts written so far, as a JSON array with
 * one text per outline section.
 */
class LongWritingHistoryModel(
    var outline: String = "",
    var mainBodyJson: String = ""
)
