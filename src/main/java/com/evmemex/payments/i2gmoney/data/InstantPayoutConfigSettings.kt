/*
 * Combines a company's payment settings with two flags supplied by the caller to decide whether
 * the instant-payout toggle is checked and whether a warning banner shows. The companion's from
 * reads the auto-payout flag and takes prohibition and link status from I2gCcpSettings.from before
 * calling the constructor. Equality, hashing and the string form are written by hand over all five
 * constructor values, so two instances with the same inputs compare equal.
 */
package com.evmemex.payments.i2gmoney.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

class InstantPayoutConfigSettings(
        private val isAutoPayoutEnabled: Boolean,
        val isFeatureEnabled: Boolean,
        private val isAccountProhibited: Boolean,
        private val bankAccountLinkStatus: I2gCcpSettings.BankAccountLinkStatus,
        val isRtpEligible: Boolean
) {

    /**
     * Shown when the feature is on and a bank is linked but the account is not RTP eligible. For
     * example, enabled, linked and not eligible gives true.
     */
    val isWarningBannerVisible: Boolean
        get() = isFeatureEnabled && bankAccountLinkStatus.isLinked() && !isRtpEligible

    /**
     * Any blocking condition (prohibited account, auto payout off, or no linked bank) forces
     * false. Otherwise the toggle mirrors RTP eligibility.
     */
    val isChecked: Boolean
        get() = if (isAccountProhibited || !isAutoPayoutEnabled || !bankAccountLinkStatus.isLinked())
                    false
                else
                    isRtpEligible

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantPayoutConfigSettings) return false

        if (isAutoPayoutEnabled != other.isAutoPayoutEnabled) return false
        if (isFeatureEnabled != other.isFeatureEnabled) return false
        if (isAccountProhibited != other.isAccountProhibited) return false
        if (bankAccountLinkStatus != other.bankAccountLinkStatus) return false
        if (isRtpEligible != other.isRtpEligible) return false

        return true
    }

    // Booleans hash as 1 / 0
    override fun hashCode(): Int {
        var result = if (isAutoPayoutEnabled) 1 else 0
        result = 31 * result + (if (isFeatureEnabled) 1 else 0)
        result = 31 * result + (if (isAccountProhibited) 1 else 0)
        result = 31 * result + bankAccountLinkStatus.hashCode()
        result = 31 * result + (if (isRtpEligible) 1 else 0)
        return result
    }

    override fun toString(): String = "InstantPayoutConfigSettings(isAutoPayoutEnabled=$isAutoPayoutEnabled, " +
            "isFeatureEnabled=$isFeatureEnabled, isAccountProhibited=$isAccountProhibited, bankAccountLinkStatus=" +
            "$bankAccountLinkStatus, isRtpEligible=$isRtpEligible)"

    companion object {
        fun from(
                payments: CompanySettings.Payments,
                isFeatureEnabled: Boolean,
                isRtpEligible: Boolean
        ) : InstantPayoutConfigSettings {
            val ccpSettings = I2gCcpSettings.from(payments)
            val isBankAccountLinked = ccpSettings.bankAccountLinkStatus

            return InstantPayoutConfigSettings(
                    isAutoPayoutEnabled = payments.i2gMoney?.instantPayout?.isAutoPayoutEnabled == true,
                    isFeatureEnabled = isFeatureEnabled,
                    isAccountProhibited = ccpSettings.isAccountProhibited,
                    bankAccountLinkStatus = isBankAccountLinked,
                    isRtpEligible = isRtpEligible
            )
        }
    }
}
