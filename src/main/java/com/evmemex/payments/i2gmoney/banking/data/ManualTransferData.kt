/*
 * Holds what a manual outbound transfer screen needs: the currency, the available balance and the
 * partner account summary. from builds it from the banking details, and getErrorMessage checks a
 * proposed amount against these values in a fixed order, returning the first failing rule's
 * message or an empty string when the amount passes.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.displayTextAsMoney
import java.util.Currency

data class ManualTransferData(
    val currency: Currency,
    internal val availableBalance: Long,
    val partnerBankAccountSummary: BankingPartnerBankAccountSummary?
) {
    fun getAvailableBalance(): String = availableBalance.displayTextAsMoney(currency)

    /**
     * Checks run in order: missing summary, available balance, total monthly, total daily,
     * remaining monthly, remaining daily. Only the first failure is reported; for example, 5000
     * against a balance of 3000 reports the balance error even if the limits would also fail.
     */
    fun getErrorMessage(amount: Long): CharSequence {
        return when {
            partnerBankAccountSummary == null -> StringInfo(R.string.generic_error)
            amount > availableBalance -> StringInfo(
                com.evmemex.invoice2goplus.R.string.manual_transfer_error_exceeds_available_balance,
                *arrayOf(getAvailableBalance())
            )
            // A missing limit counts as 0, so any positive amount fails here when monthly is null.
            amount > (partnerBankAccountSummary.outbound.total.monthly ?: 0L) -> StringInfo(
                com.evmemex.invoice2goplus.R.string.manual_transfer_error_exceeds_total_monthly_balance,
                partnerBankAccountSummary.outbound.total.getMonthlyText(currency)
            )
            amount > (partnerBankAccountSummary.outbound.total.daily ?: 0L) -> StringInfo(
                com.evmemex.invoice2goplus.R.string.manual_transfer_error_exceeds_total_daily_balance,
                partnerBankAccountSummary.outbound.total.getDailyText(currency)
            )
            // Total limits are checked before remaining ones, so an amount above the whole monthly
            // cap reports the cap rather than what is left of it.
            amount > (partnerBankAccountSummary.outbound.remaining.monthly ?: 0L) -> StringInfo(
                com.evmemex.invoice2goplus.R.string.manual_transfer_error_exceeds_remaining_monthly_balance,
                getRemainingMonthlyLimit()
            )
            amount > (partnerBankAccountSummary.outbound.remaining.daily ?: 0L) -> StringInfo(
                com.evmemex.invoice2goplus.R.string.manual_transfer_error_exceeds_remaining_daily_balance,
                getRemainingDailyLimit()
            )
            else -> ""
        }
    }

    /**
     * The null guard mirrors the first getErrorMessage case; within getErrorMessage the summary is
     * already known to be non-null.
     */
    private fun getRemainingMonthlyLimit(): String {
        if (partnerBankAccountSummary == null) return ""

        return partnerBankAccountSummary.outbound.remaining.getMonthlyText(currency)
    }

    private fun getRemainingDailyLimit(): String {
        if (partnerBankAccountSummary == null) return ""

        return partnerBankAccountSummary.outbound.remaining.getDailyText(currency)
    }

    companion object {
        fun from(bankingDetails: I2gMoneyContext.BankingDetails): ManualTransferData {
            // Falls back to the company currency when there is no partner bank account.
            val currency = bankingDetails.partnerBankAccount?.currency ?: Locales.companyCurrency
            return ManualTransferData(
                currency,
                bankingDetails.partnerBankAccountSummary?.availableBalance ?: 0L,
                BankingPartnerBankAccountSummary.from(bankingDetails.partnerBankAccountSummary)
            )
        }
    }

}
