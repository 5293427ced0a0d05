/*
 * Derives payment-availability flags from company payment settings, from a document's or
 * statement's own settings and from feature write access, and stores fetched payment settings.
 * Small status properties (Stripe card status, ACH debit status, i2g money toggles) feed the
 * per-document checks, which need a company-level enable and a document disable flag that is
 * explicitly false. Those checks in turn feed the toggle-state builder and the three toggled-off
 * checks. Most receivers are nullable, so null settings give false or an empty list instead of
 * throwing.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.StatementsResponse

import io.reactivex.Observable

val CompanySettings.Payments.cardPaymentsEnabled: Boolean
    get() = cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED

/**
 * Stripe asks for underwriting and the server gave the URL to run it, so the KYC flow can start.
 */
val CompanySettings.Payments.allowKycFlow: Boolean
    get() = cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.UNDERWRITING_REQUIRED &&
            !underwritingUrl.isNullOrEmpty()

/**
 * Pairs the ENABLED Stripe status with the absence of an open underwriting flow.
 */
val CompanySettings.Payments.cardPaymentsEnabledAndKycComplete: Boolean
    get() = cardPaymentsEnabled && !allowKycFlow

/**
 * Any status other than INELIGIBLE counts as eligible, including ones not yet enabled.
 */
val CompanySettings.Payments.cardPaymentsEligible: Boolean
    get() = cardPayments.stripe.status != CompanySettings.Payments.StripeSettings.Status.INELIGIBLE

val CompanySettings.Payments.isStripeAchEligible: Boolean
    get() = this.achDebit.status != CompanySettings.Payments.AchDebit.Status.INELIGIBLE

/**
 * Null settings or a missing achDebit block compare null with ENABLED, which gives false.
 */
val CompanySettings.Payments?.isAchDebitEnabled: Boolean
    get() = this?.achDebit?.status == CompanySettings.Payments.AchDebit.Status.ENABLED

/**
 * A missing i2gMoney or ccp block counts as not enabled.
 */
val CompanySettings.Payments.i2gCcpEnabled: Boolean
    get() = i2gMoney?.ccp?.enabledByUser ?: false

val CompanySettings.Payments.i2gMoneyBankingEnabled: Boolean
    get() = i2gMoney?.banking?.enabledByUser ?: false

fun CompanySettings.Payments?.achDebitCurrencySupported(document: Document?): Boolean {
    // This is also true when the settings are null, because null != INELIGIBLE, so the currency
    // match below decides.
    val currencyNotInelegible = this?.achDebit?.status != CompanySettings.Payments.AchDebit.Status.INELIGIBLE
    // Compares currency codes ignoring case, so "usd" matches "USD"; a null anywhere along either
    // chain gives false.
    val supportsAchDebitCurrency = this?.achDebit?.currencyCode?.currencyCode?.equals(document?.content?.settings?.currencyCode?.currencyCode, true) ?: false

    return currencyNotInelegible && supportsAchDebitCurrency
}

/**
 * Maps each server card type to the Card constants whose value equals it; unknown types drop out,
 * and a null chain gives an empty list.
 */
val CompanySettings.Payments?.availableCards: List<CompanySettings.Payments.Card>
    get() = this?.cardPayments?.stripe?.availableCardTypes?.flatMap { type ->
            CompanySettings.Payments.Card.values().filter { type == it.value}
        } ?: emptyList()

fun CompanySettings.Payments?.isPaypalEnabledForDocument(document: Document?): Boolean {
    // The document flag must be exactly false; a null document, content, settings or flag turns
    // PayPal off.
    return this?.paypalEcEnabled == true && document?.content?.settings?.paypalEcDisabled == false
}

fun CompanySettings.Payments?.isBankTransferEnabledForDocument(document: Document?): Boolean {
    // At company level, either ACH debit or i2g money banking is enough.
    return (isAchDebitEnabled || (this?.i2gMoneyBankingEnabled == true))
            && document?.content?.settings?.bankTransfersDisabled == false
}

fun CompanySettings.Payments?.isCardPaymentsEnabledForDocument(document: Document?): Boolean {
    // At company level, either Stripe cards or i2g CCP is enough.
    return ((this?.cardPaymentsEnabled == true) || (this?.i2gCcpEnabled == true))
            && document?.content?.settings?.cardPaymentsDisabled == false
}

/**
 * The statement flag is non-null here, and i2g CCP is not considered, unlike in the document
 * check.
 */
fun CompanySettings.Payments?.isCardPaymentsEnabledForStatement(statement: StatementsResponse.Statement): Boolean {
    return this?.cardPaymentsEnabled == true && statement.cardPaymentsEnabled
}

fun CompanySettings.Payments?.isPaypalEnabledForStatement(statement: StatementsResponse.Statement): Boolean {
    return this?.paypalEcEnabled == true && statement.paypalEcEnabled
}

fun CompanySettings.Payments?.getPaymentToggleStateForDocument(document: Document?): PaymentToggleState {
    // Bank transfer also needs the ACH currency to match, so a company with only i2g banking and
    // no matching ACH currency gets false.
    return PaymentToggleState(
            this?.isCardPaymentsEnabledForDocument(document) == true,
            this?.isPaypalEnabledForDocument(document) == true,
            achDebitCurrencySupported(document) && isBankTransferEnabledForDocument(document)
    )
}

fun Observable<PaymentResponse>.store(dao: SettingsDao): Observable<TransactionDaoCall> {
    // Each emitted response is reduced to its payments block and written through the DAO, and the
    // DAO result is emitted downstream.
    return map { it.payments }.map { dao.updatePayments(it) }
}

// Reminders count as enabled for the invoice unless its settings explicitly disable them
fun CompanySettings.PaymentReminders?.isPaymentRemindersEnabledForInvoice(invoice: Invoice?): Boolean {
    // Unlike the payment checks, a null invoice or an unset flag leaves reminders on; only the
    // company setting must be true.
    return (this?.enabled == true) && invoice?.content?.settings?.remindersDisabled != true
}

/**
 * A null list gives false for this and each card check below.
 */
val List<CompanySettings.Payments.Card>?.showMasterCard: Boolean
    get() = this?.contains(CompanySettings.Payments.Card.MASTERCARD) ?: false

val List<CompanySettings.Payments.Card>?.showVisa: Boolean
    get() = this?.contains(CompanySettings.Payments.Card.VISA) ?: false

val List<CompanySettings.Payments.Card>?.showDiscover: Boolean
    get() = this?.contains(CompanySettings.Payments.Card.DISCOVER) ?: false

val List<CompanySettings.Payments.Card>?.showAmex: Boolean
    get() = this?.contains(CompanySettings.Payments.Card.AMEX) ?: false

/** Returns true if any of the supported payment options are toggled off, for which the company
 * has write access.*/
fun CompanySettings.Payments.anySupportedOptionsAreToggledOff(
        document: Document,
        cardFeature: Feature?,
        paypalFeature: Feature?,
        bankTransferFeature: Feature?): Boolean {
    // Card also needs eligibility, and bank transfer counts only when the ACH currency matches;
    // for example, writable PayPal with a null document flag counts as toggled off.
    return (cardFeature.hasWriteAccess
            && cardPaymentsEligible
            && !isCardPaymentsEnabledForDocument(document))
            || (paypalFeature.hasWriteAccess
            && !isPaypalEnabledForDocument(document))
            || (bankTransferFeature.hasWriteAccess
            && achDebitCurrencySupported(document)
            && !isBankTransferEnabledForDocument(document))
}

/** Returns true only if all of the supported payment options are toggled off, for which the company
 * has write access.*/
fun CompanySettings.Payments.allSupportedOptionsAreToggledOff(
        document: Document,
        cardFeature: Feature?,
        paypalFeature: Feature?,
        bankTransferFeature: Feature?): Boolean {
    // Each option passes if it lacks write access, does not apply, or is off; with no writable
    // option, this returns true.
    return (!cardFeature.hasWriteAccess
            || !cardPaymentsEligible
            || !isCardPaymentsEnabledForDocument(document))
            && (!paypalFeature.hasWriteAccess
            || !isPaypalEnabledForDocument(document))
            && (!bankTransferFeature.hasWriteAccess
            || !achDebitCurrencySupported(document)
            || !isBankTransferEnabledForDocument(document))
}

/** Returns true only if all of the supported non-ACH payment options are toggled off, for which the company
 * has write access.*/
fun CompanySettings.Payments.allSupportedNonACHOptionsAreToggledOff(
        document: Document,
        cardFeature: Feature?,
        paypalFeature: Feature?,
        bankTransferFeature: Feature?): Boolean {
    // Uses the same card and PayPal terms as above, with no bank-transfer term.
    return (!cardFeature.hasWriteAccess
            || !cardPaymentsEligible
            || !isCardPaymentsEnabledForDocument(document))
            && (!paypalFeature.hasWriteAccess
            || !isPaypalEnabledForDocument(document))
}
