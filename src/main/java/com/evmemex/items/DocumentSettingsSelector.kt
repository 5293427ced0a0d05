/*
 * Reads the preset settings from a document's content, so a stream of documents becomes a stream
 * of settings.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentPresetSettings
import io.reactivex.functions.Function

internal object DocumentSettingsSelector : Function<Document, DocumentPresetSettings> {
  override fun apply(document: Document): DocumentPresetSettings = document.content.settings
}
