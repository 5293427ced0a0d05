/*
 * Extracts the document preset settings nested under a Settings object's content and returns that
 * nested value as is.
 */
package com.evmemex.page

import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

internal object ProductListPresenterBindDocumentPresetSettings : Function<Settings, DocumentPresetSettings> {
    override fun apply(settings: Settings) = settings.content.documentPresetSettings
}
