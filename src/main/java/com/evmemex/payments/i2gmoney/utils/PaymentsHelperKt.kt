/*
 * Extension checks on CompanySettings.Payments that derive CCP and banking settings afresh on each
 * call. They decide whether KYC was never submitted, can be edited manually, or can be
 * resubmitted.
 */
@file:JvmName("PaymentsHelperKt")

package com.evmemex.payments.i2gmoney.utils

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

fun CompanySettings.Payments.isKycNotSubmitted(): Boolean {
    val i2gCcpSettings = I2gCcpSettings.from(this)
    val bankingSettings = BankingSettings.from(this)
    return i2gCcpSettings.isNotApplied() && bankingSettings.isNotApplied()
}

/**
 * Both products must be either not applied or have an invalid account status; one valid
 * application blocks manual editing.
 */
fun CompanySettings.Payments.allowKycManualUpdate(): Boolean {
    val i2gCcpSettings = I2gCcpSettings.from(this)
    val bankingSettings = BankingSettings.from(this)
    return (i2gCcpSettings.isNotApplied() || i2gCcpSettings.accountStatus.isInvalid()) &&
            (bankingSettings.isNotApplied() || bankingSettings.accountStatus.isInvalid())
}

/**
 * True when one product is awaiting documents or approved while the other is not pending. Example:
 * banking approved and CCP not pending gives true.
 */
fun CompanySettings.Payments.allowKycResubmit(): Boolean {
    val i2gCcpSettings = I2gCcpSettings.from(this)
    val bankingSettings = BankingSettings.from(this)
    val i2gCcpNeedToResubmit = bankingSettings.isAwaitingDocumentOrApproved() && i2gCcpSettings.isNotPending()
    val bankingNeedToResubmit = i2gCcpSettings.isAwaitingDocumentOrApproved() && bankingSettings.isNotPending()
    return i2gCcpNeedToResubmit || bankingNeedToResubmit
}
