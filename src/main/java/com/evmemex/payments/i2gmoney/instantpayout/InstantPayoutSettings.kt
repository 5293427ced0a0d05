/*
 * Combines the company's instant-payout flags with the account prohibition and bank-link status
 * that I2gCcpSettings derives, giving callers one value for both.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

data class InstantPayoutSettings(
    val autoPayoutEnabled: Boolean,
    val onboardingCompleted: Boolean,
    val isAccountProhibited: Boolean,
    val bankAccountLinkStatus: I2gCcpSettings.BankAccountLinkStatus
) {
    companion object {
        fun from(payments: CompanySettings.Payments): InstantPayoutSettings? {
            val ccpSettings = I2gCcpSettings.from(payments)
            // Returns null when the payments settings have no instant-payout section, even though
            // the CCP settings were already computed above.
            return payments.i2gMoney?.instantPayout?.let {
                InstantPayoutSettings(
                    it.isAutoPayoutEnabled,
                    it.isOnboardingCompleted,
                    ccpSettings.isAccountProhibited,
                    ccpSettings.bankAccountLinkStatus
                )
            }
        }
    }
}
