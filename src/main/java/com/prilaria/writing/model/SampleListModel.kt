package com.prilaria.writing.model

/**
 * A model essay from the model-essay server. Lists carry the preview; the details also carry the
 * full text.
 */
data class SampleListModel(
    val id: Int? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val title: String? = null,
    val previewContent: String = "",
    val fullContent: String? = null,
    val createdAt: Long? = null
)
