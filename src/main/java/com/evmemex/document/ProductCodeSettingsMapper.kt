package com.evmemex.document

import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object ProductCodeSettingsMapper : Function<Settings, Pair<Boolean, Boolean>> {
    /**
     * Order matters: product code flag first, product name flag second.
     */
    override fun apply(it: Settings): Pair<Boolean, Boolean>
            = Pair(it.content.documentPresetSettings.showProductCode, it.content.companySettings.productNameEnabled)
}
