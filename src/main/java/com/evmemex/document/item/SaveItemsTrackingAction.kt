package com.evmemex.document.item

import com.evmemex.datastore.model.Settings

/**
 * Adds the company's save-items setting to the tracked properties when the experiment is on.
 */
class SaveItemsTrackingAction(
    val saveItemsExperimentEnabled: Boolean,
    val settings: Settings
)
    : (MutableMap<String, Any>) -> Unit {
        override fun invoke(properties: MutableMap<String, Any>) {
            // With the experiment off, the map is left unchanged.
            if (saveItemsExperimentEnabled) {
                // Any value other than true, including null, is recorded as disabled.
                properties["global_item_save"] = when (settings.content.companySettings.saveItems) {
                    true -> "enabled"
                    else -> "disabled"
                }

            }
        }
}
