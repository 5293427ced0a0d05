/*
 * Holds the shortest and longest banking processing time in days, read from an optional partner
 * account summary. A null summary or a missing bound becomes 0, so both values can be 0.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.datastore.model.I2gMoneyContext

data class I2gMoneyBankingProcessingDays constructor(
    val maxDaysProcessingTime: Int,
    val minDaysProcessingTime: Int
) {
    companion object {
        fun from(
            accountSummary: I2gMoneyContext.BankingDetails.PartnerBankAccountSummary?
        ): I2gMoneyBankingProcessingDays = I2gMoneyBankingProcessingDays(
            maxDaysProcessingTime = accountSummary?.bankingProcessingTimeDay?.upperBound ?: 0,
            minDaysProcessingTime = accountSummary?.bankingProcessingTimeDay?.lowerBound ?: 0
        )
    }
}
