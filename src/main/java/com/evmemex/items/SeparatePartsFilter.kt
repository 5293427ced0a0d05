/*
 * Reads the separatePartsAndLabor flag from document preset settings, turning a settings stream
 * into a stream of booleans.
 */
package com.evmemex.items

import com.evmemex.datastore.model.DocumentPresetSettings
import io.reactivex.functions.Function

object SeparatePartsFilter : Function<DocumentPresetSettings, Boolean> {
    override fun apply(documentPresetSettings: DocumentPresetSettings): Boolean = documentPresetSettings.separatePartsAndLabor
}
