/*
 * Sets the company-level MFA flag in the settings to the value given at construction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings

internal class UpdateMFASettingLambda(private val checked: Boolean) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        settings.content.companySettings.mfaEnabled = checked
    }
}
