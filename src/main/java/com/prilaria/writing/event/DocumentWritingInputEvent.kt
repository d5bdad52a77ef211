/*
 * Carries one document-writing history record to whoever receives this event.
 */
package com.prilaria.writing.event

import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel

class DocumentWritingInputEvent(
    val model: DocumentWritingHistoryModel
)
