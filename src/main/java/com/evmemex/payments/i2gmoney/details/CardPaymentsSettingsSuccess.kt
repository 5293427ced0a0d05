/*
 * Reads the company payments section of Settings and converts it with I2gCcpSettings.from. It
 * returns the result as Success.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

/**
 * Maps [Settings] to [I2gCcpSettings].
 */
internal object CardPaymentsSettingsSuccess : (Settings) -> I2gMoneyDetailsRepository.Result<I2gCcpSettings> {
    override fun invoke(settings: Settings): I2gMoneyDetailsRepository.Result<I2gCcpSettings> {
        // Every other part of Settings is ignored here.
        val payments = settings.content.companySettings.payments
        val ccpSettings = I2gCcpSettings.from(
                payments)

        return I2gMoneyDetailsRepository.Result.Success(ccpSettings)
    }
}
