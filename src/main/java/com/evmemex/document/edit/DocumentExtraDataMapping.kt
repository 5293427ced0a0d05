package com.evmemex.document.edit

typealias DocumentExtraDataMap = MutableMap<String, Any>

/**
 * Fills the extra data sent with a document tracking event.
 */
typealias DocumentExtraDataMapping = DocumentExtraDataMap.() -> Unit
