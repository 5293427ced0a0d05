/*
 * Builds CCP settings from the payments section of the company settings inside a Settings object,
 * and leaves the conversion itself to I2gCcpSettings.from.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

object CcpSettingsFromSettings: ((Settings) -> I2gCcpSettings) {
    override fun invoke(settings: Settings): I2gCcpSettings {
        return I2gCcpSettings.from(settings.content.companySettings.payments)
    }
}
