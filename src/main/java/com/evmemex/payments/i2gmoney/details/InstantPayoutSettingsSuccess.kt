/*
 * Builds instant payout settings from the triple that InstantPayoutTriple creates and wraps them
 * in Success.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings

internal object InstantPayoutSettingsSuccess
    : (Triple<Boolean, I2gMoneyContext, CompanySettings.Payments>) -> I2gMoneyDetailsRepository.Result<InstantPayoutConfigSettings> {
    override fun invoke(triple: Triple<Boolean, I2gMoneyContext, CompanySettings.Payments>)
            : I2gMoneyDetailsRepository.Result<InstantPayoutConfigSettings> {
        // The destructuring order must match the order InstantPayoutTriple builds: flag, then
        // context, then payments.
        val (isFeatureEnabled, i2gMoney, companyPaymentSettings) = triple
        // RTP eligibility falls back to false when externalBankAccount is null or its
        // isRtpEligible is null.
        val ipSettings = InstantPayoutConfigSettings.from(
                companyPaymentSettings, isFeatureEnabled, i2gMoney.externalBankAccount?.isRtpEligible ?: false)

        return I2gMoneyDetailsRepository.Result.Success(ipSettings)
    }
}
