/*
 * Packs two settings flags into a pair: first the document preset's showProductCode, then the
 * company's productNameEnabled.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object ProductCodeSettingsMapper : Function<Settings, Pair<Boolean, Boolean>> {
    override fun apply(settings: Settings): Pair<Boolean, Boolean>
            = Pair(settings.content.documentPresetSettings.showProductCode, settings.content.companySettings.productNameEnabled)
}
