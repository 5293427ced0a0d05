/*
 * Wraps the factory that builds card payment settings from company payment settings, so it can be
 * passed around as a plain function.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

object CompanyPaymentsToCcpSettingsMapper : (CompanySettings.Payments) -> I2gCcpSettings {

    override fun invoke(payments: CompanySettings.Payments): I2gCcpSettings {
        return I2gCcpSettings.from(payments)
    }
}
