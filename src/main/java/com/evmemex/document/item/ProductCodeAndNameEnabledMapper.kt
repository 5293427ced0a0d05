/*
 * Maps settings to a pair: whether presets show the product code, then whether company product
 * names are enabled.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Settings

internal object ProductCodeAndNameEnabledMapper : (Settings) -> Pair<Boolean, Boolean> {
    override fun invoke(settings: Settings): Pair<Boolean, Boolean> =
            settings.content.documentPresetSettings.showProductCode to settings.content.companySettings.productNameEnabled
}
