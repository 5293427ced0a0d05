/*
 * Models which limits apply as a closed set of cases: none, payout limits only, a banking account
 * summary only, or both. Every case reports whether a limit increase may be requested and whether
 * that feature is enabled.
 */
package com.evmemex.payments.i2gmoney.limits.data

import com.evmemex.payments.i2gmoney.banking.data.BankingPartnerBankAccountSummary
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpPayoutLimits
import java.util.Currency

/**
 * Because the class is sealed, a when over its four cases can be exhaustive without an else
 * branch.
 */
sealed class MoneyLimit {
    abstract val isRequestLimitIncreaseAllowed: Boolean
    abstract val isRequestLimitIncreaseFeatureEnabled: Boolean

    /**
     * Singleton for the case with no limits, where both request flags are fixed to false.
     */
    object None : MoneyLimit() {
        override val isRequestLimitIncreaseAllowed: Boolean = false
        override val isRequestLimitIncreaseFeatureEnabled: Boolean = false
    }

    data class Ccp(
        val payoutLimits: I2gCcpPayoutLimits,
        override val isRequestLimitIncreaseAllowed: Boolean,
        override val isRequestLimitIncreaseFeatureEnabled: Boolean,
    ) : MoneyLimit()

    data class Banking(
        val currency: Currency,
        val isDebitCardActivated: Boolean,
        val bankAccountSummary: BankingPartnerBankAccountSummary,
        override val isRequestLimitIncreaseAllowed: Boolean,
        override val isRequestLimitIncreaseFeatureEnabled: Boolean,
    ) : MoneyLimit()

    /**
     * Holds the fields of Ccp and Banking together in one value, with the debit card flag kept
     * private.
     */
    data class Both(
        val currency: Currency,
        private val isDebitCardActivated: Boolean,
        val bankAccountSummary: BankingPartnerBankAccountSummary,
        val payoutLimits: I2gCcpPayoutLimits,
        override val isRequestLimitIncreaseAllowed: Boolean,
        override val isRequestLimitIncreaseFeatureEnabled: Boolean
    ) : MoneyLimit()
}
