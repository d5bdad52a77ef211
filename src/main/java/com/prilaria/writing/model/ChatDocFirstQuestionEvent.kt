/*
 * Wraps a ChatDocUpdateFileModel in an event object and carries it unchanged.
 */
package com.prilaria.writing.model

class ChatDocFirstQuestionEvent(val model: ChatDocUpdateFileModel)
