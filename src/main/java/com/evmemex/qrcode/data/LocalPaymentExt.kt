/*
 * Decides, for each document, whether each payment option is offered. A company-level enabled flag
 * from the nullable Payments receiver must be true, and the matching per-document disabled flag
 * must be false. Private helpers read the company flags, and the public functions add the document
 * check.
 */
package com.evmemex.qrcode.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document

fun CompanySettings.Payments?.isStripeAchEnabledForDocument(document: Document?) =
    isAchDebitEnabled(this)
        && document?.content?.settings?.bankTransfersDisabled?.not() ?: false

fun CompanySettings.Payments?.isI2gMoneyBankingEnabledForDocument(document: Document?) =
    this?.getI2gMoneyBankingEnabled() == true
        && document?.content?.settings?.bankTransfersDisabled?.not() ?: false

fun CompanySettings.Payments?.isStripeCcpEnabledForDocument(document: Document?) =
    this?.getCardPaymentsEnabled() == true
        && document?.content?.settings?.cardPaymentsDisabled?.not() ?: false

fun CompanySettings.Payments?.isI2gMoneyCcpEnabledForDocument(document: Document?) =
    this?.getI2gCcpEnabled() == true
        && document?.content?.settings?.cardPaymentsDisabled?.not() ?: false

fun CompanySettings.Payments?.isPaypalEnabledForDocument(document: Document?) =
    this?.paypalEcEnabled ?: false
        && document?.content?.settings?.paypalEcDisabled?.not() ?: false

private fun isAchDebitEnabled(payments: CompanySettings.Payments?) =
    payments?.achDebit?.status == CompanySettings.Payments.AchDebit.Status.ENABLED

private fun CompanySettings.Payments.getI2gCcpEnabled() = i2gMoney?.ccp?.enabledByUser ?: false

private fun CompanySettings.Payments.getI2gMoneyBankingEnabled() = i2gMoney?.banking?.enabledByUser ?: false

private fun CompanySettings.Payments.getCardPaymentsEnabled() =
    cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED
