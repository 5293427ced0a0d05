/*
 * Extension helpers that classify deposit types and that render or check a document's deposit
 * figures. Classification accepts null: a null deposit or type is neither percentage nor fixed.
 * The display helpers read computed values from calculation.payments and fall back to empty or
 * zero text for a null document.
 */
package com.evmemex.datastore.model

import kotlin.math.roundToInt

val Document.Content.Deposit?.isPercentage get() = this?.type.isPercentage

val Document.Content.Deposit?.isFixedAmount get() = this?.type.isFixedAmount

@Suppress("NOTHING_TO_INLINE")
inline val Document.Content.Deposit.Type?.isPercentage get() = this == Document.Content.Deposit.Type.PERCENTAGE

/**
 * FIXED_ON_PERCENTAGE counts as percentage-based here and also as a fixed amount below, while
 * isPercentage is true only for plain PERCENTAGE.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Document.Content.Deposit.Type?.isPercentageBased get() = this == Document.Content.Deposit.Type.PERCENTAGE ||
        this == Document.Content.Deposit.Type.FIXED_ON_PERCENTAGE

val Document.Content.Deposit.Type?.isFixedAmount get() = this == Document.Content.Deposit.Type.FIXED ||
        this == Document.Content.Deposit.Type.FIXED_ON_PERCENTAGE

val Document?.displayDepositAmount: CharSequence
    get() = this?.let {
        calculation.payments.deposit?.totalAmount.orZero().displayTextAsMoney(content.settings.currencyCode)
    } ?: ""

/**
 * The percentage is rounded to the nearest whole number, so 12.5 shows as "13". A missing deposit
 * or percentage shows "0".
 */
val Document?.displayDepositPercentageAmountRounded: CharSequence
    get() = this?.let {
        (calculation.payments.deposit?.percentage?.roundToInt() ?: 0).toString()
    } ?: "0"

/**
 * When an explicit amount is given, that amount is compared with the outstanding balance and
 * hasDeposit is ignored. Otherwise the deposit's remaining amount is compared, for example 6000
 * remaining against a balance of 5000 gives true.
 */
fun Document?.hasInvalidDeposit(optionalDepositAmount: Long? = null): Boolean {
    if (this == null) return false
    if (optionalDepositAmount != null) {
        return optionalDepositAmount > this.calculation.payments.outstandingBalance
    } else {
        if (!this.hasDeposit) return false
        return calculation.payments.deposit?.amountRemaining.orZero() > calculation.payments.outstandingBalance
    }
}

/**
 * True only when the feature grants WRITE, bank transfers are explicitly not disabled, the billing
 * emails are not valid, ACH debit is enabled in company settings, and the document is an invoice
 * or estimate. A null document gives false because the safe call yields null, not false.
 */
@Suppress("NOTHING_TO_INLINE")
fun Document?.hasInvalidBankDetails(
    feature: Feature?,
    settings: Settings,
) = feature != null && feature.allowed(Feature.Toggle.WRITE) &&
        this?.content?.settings?.bankTransfersDisabled == false &&
        !content.billing.hasValidEmails &&
        settings.content.companySettings.payments.isAchDebitEnabled &&
        isInvoiceOrEstimate
