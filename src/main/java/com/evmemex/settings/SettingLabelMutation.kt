/*
 * Function object that binds one reflected MutableLabels property to one fixed string and, when
 * applied to a MutableSettings, writes that string into the settings.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels
import com.evmemex.datastore.model.MutableSettings
import kotlin.reflect.KMutableProperty1

class SettingLabelMutation(
        private val mutableLabelProp: KMutableProperty1<MutableLabels, String>,
        private val label: String): (MutableSettings) -> Unit {
    /**
     * Walks content, documentPresetSettings, rendering and labels, then assigns through the
     * reflected setter; applying it again yields the same state.
     */
    override fun invoke(mutableSettings: MutableSettings) {
        mutableLabelProp.set(mutableSettings.content.documentPresetSettings.rendering.labels, label)
    }
}
