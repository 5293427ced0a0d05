/*
 * Sets the profileEnabled flag in the settings content's company settings to the value captured at
 * construction.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableSettings

private class SetProfileEnabled(private val isEnabled: Boolean) : (MutableSettings) -> Unit {
    override fun invoke(mutate: MutableSettings) {
        mutate.content.companySettings.profileEnabled = isEnabled
    }
}
