/*
 * Turns an edited label string into a SettingLabelMutation for the bound property and hands it to
 * the presenter's settingsDao mutate call, then subscribes via asyncSubscribe.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels
import kotlin.reflect.KMutableProperty1

class SettingLabelUpdater(
        private val presenter: CustomLabelsTemplate.Presenter,
        private val mutableLabelProp: KMutableProperty1<MutableLabels, String>
):  (String) -> Unit {
    /**
     * Each call builds a fresh mutation, so every edit carries its own label value.
     */
    override fun invoke(label:String) {
        presenter.settingsDao.mutate(SettingLabelMutation(mutableLabelProp, label)).asyncSubscribe()
    }
}
