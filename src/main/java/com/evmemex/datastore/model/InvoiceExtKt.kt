/*
 * Turns an Invoice into display text and decisions for the UI: paid and due date strings, balance
 * and transaction checks, the card-charging provider and status, the email composer due-date
 * subtitle, and the status label. Extensions on a nullable receiver fall back to an empty string,
 * false, a zero balance or the unpaid text. Relative date wording goes through
 * getRelativeDisplayDateWithParams, with one lambda per case. chargeCardStatus passes the decision
 * to getI2gCcpChargeCardStatus or getStripeChargeCardStatus, and both of those rely on
 * hasOutstandingBalance.
 */
package com.evmemex.datastore.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.evmemex.App
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.daysDifferenceWith
import com.evmemex.formatLongNumeric
import com.evmemex.formatShort
import com.evmemex.getColorCompat
import com.evmemex.getRelativeDisplayDateWithParams
import com.evmemex.datastore.R
import com.evmemex.datastore.model.feature.payload.I2gCcpChargeACardPayload
import com.evmemex.document.actions.ChargeACardProviderInfo
import com.evmemex.document.actions.ChargeCardStatus
import com.evmemex.drawable.LabelDrawableInfo
import com.evmemex.payments.chargeacard.ChargeCardEducationType
import com.evmemex.utils.formatCheckMark

import java.util.Date
import kotlin.math.abs

/**
 * A fully paid invoice gets a check-marked string from formatCheckMark, while a null or not fully
 * paid invoice gets the unpaid text. paymentStatusEnabled only chooses between two date templates:
 * only true selects the invoice template, and null acts like false.
 */
fun Invoice?.formattedPaidDate(
    includeDate: Boolean = true,
    textView: TextView? = null,
    paymentStatusEnabled: Boolean? = null
): CharSequence =
    if (this?.calculation?.payments?.isFullyPaid == true) {
        // states.paidDate is read only in the fully paid case, so an unpaid invoice never needs a
        // paid date.
        if (includeDate)
            formatCheckMark(StringInfo(
                if (paymentStatusEnabled == true) R.string.invoice_paid_date_generic else R.string.document_paid_date_generic,
                states.paidDate.formatShort(Locales.app)
            ), textView)
        else
            formatCheckMark(StringInfo(R.string.document_paid_no_date), textView)
    } else {
        StringInfo(R.string.document_paid_date_unpaid)
    }

/**
 * A null invoice gives null here, whereas the properties below give "". When the invoice is not
 * fully paid, the SpannableString wrapper keeps the red overdue span that formattedDueDate may
 * add.
 */
fun Invoice?.getDueDate(textView: TextView?): CharSequence? = this?.run {
    if (calculation.payments.isFullyPaid) {
        SpannableString(formattedPaidDate(true, textView))
    } else {
        SpannableString(formattedDueDate)
    }
}

val Invoice?.formattedDueDate: CharSequence
    get() = this?.run {
        // The !! throws for an invoice without a due date; formattedDueDateForList returns "" in
        // that case instead. quantity = it selects the plural form for the day count.
        val str = states.dueDate!!.getRelativeDisplayDateWithParams(
            today = { StringInfo(R.string.document_due_days_today) },
            default = { StringInfo(R.plurals.document_due_days_relative_past, it, quantity = it) },
            futureDefault = { StringInfo(R.plurals.document_due_days_relative_future, it, quantity = it) }
        )
        // The red colour covers the whole text, from 0 to length, and is applied only when
        // isOverdue is true.
        if (isOverdue) {
            SpannableStringBuilder(str).apply {
                setSpan(
                    ForegroundColorSpan(App.INSTANCE.getColorCompat(R.color.redColor)),
                    0,
                    length,
                    0
                )
            }
        } else {
            str
        }
    } ?: ""

/**
 * The same absolute short date as the next property, but using the generic template rather than
 * the item template.
 */
val Invoice?.formattedDueDateForFullyPaid: CharSequence
    get() = this?.run {
        StringInfo(R.string.document_due_date_generic, states.dueDate.formatShort(Locales.app))
    } ?: ""

val Invoice?.formattedDueDateForFullyPaidItem: CharSequence
    get() = this?.run {
        StringInfo(R.string.document_due_date_item, states.dueDate.formatShort(Locales.app))
    } ?: ""

/**
 * Shows the document date through documentDateFormatted, not the due date.
 */
val Invoice?.formattedDateForFullyPaid: CharSequence
    get() = this?.run {
        StringInfo(R.string.invoice_created_date_generic, documentDateFormatted)
    } ?: ""

/**
 * A missing due date yields "" rather than throwing. Today, yesterday and tomorrow have fixed
 * strings, and day counts use plurals. Any other case falls back to the absolute short date.
 */
val Invoice?.formattedDueDateForList: CharSequence
    get() = this?.states?.dueDate?.run {
        this.getRelativeDisplayDateWithParams(
            today = { StringInfo(R.string.document_due_date_today) },
            yesterday = { StringInfo(R.string.document_due_date_yesterday) },
            tomorrow = { StringInfo(R.string.document_due_date_tomorrow) },
            pastDays = { StringInfo(R.plurals.document_due_date_relative_past, it, quantity = it) },
            futureDays = { StringInfo(R.plurals.document_due_date_relative_future, it, quantity = it) },
            default = {
                StringInfo(R.string.document_due_date_generic, states.dueDate.formatShort(Locales.app))
            }
        )
    } ?: ""

/**
 * A null invoice counts as a zero balance. Only a strictly positive balance counts, so zero or a
 * negative balance returns false.
 */
val Invoice?.hasOutstandingBalance: Boolean
    get() {
        val outstandingBalance = this?.run { calculation.payments.outstandingBalance } ?: 0L
        return outstandingBalance > 0L
    }

/**
 * A null invoice, or a null payments or transactions value, gives false, so missing data is not
 * treated as having no transactions.
 */
val Invoice?.hasNoTransactions: Boolean
    get() = this?.payments?.transactions?.isEmpty() ?: false

/**
 * Both the billing name and the billing email must be non-null and non-empty.
 */
fun Invoice.isEligibleForSendEmail(): Boolean {
    return !content.billing.name.isNullOrEmpty() && !content.billing.email.isNullOrEmpty()
}

/**
 * The variant chooses the provider. Adyen users and migrated Stripe users go to I2gCcp with the
 * matching education type. The other two variants use Stripe only when stripeChargeCardAllowed is
 * true, and get None otherwise. Because the when is used as a value, a new variant needs its own
 * branch.
 */
fun Invoice.chargeCardStatus(
    verifyEmail: Boolean,
    stripeChargeCardAllowed: Boolean,
    i2gCcpChargeCardVariant: I2gCcpChargeACardPayload.Variant,
    settings: Settings
): ChargeACardProviderInfo =
    when (i2gCcpChargeCardVariant) {
        I2gCcpChargeACardPayload.Variant.NEW_ADYEN_USERS ->
            getI2gCcpChargeCardStatus(settings, verifyEmail, ChargeCardEducationType.NEW_ADYEN_USERS)
        I2gCcpChargeACardPayload.Variant.STRIPE_MIGRATED_USERS ->
            getI2gCcpChargeCardStatus(settings, verifyEmail, ChargeCardEducationType.STRIPE_MIGRATED_USERS)
        I2gCcpChargeACardPayload.Variant.STRIPE_USERS_NOT_MIGRATED,
        I2gCcpChargeACardPayload.Variant.NOT_APPLICABLE ->
            if (stripeChargeCardAllowed) {
                getStripeChargeCardStatus(settings, verifyEmail)
            } else {
                ChargeACardProviderInfo.None
            }
    }

/**
 * AVAILABLE needs all four conditions: an outstanding balance, I2gCcp enabled for the company,
 * card payments not disabled on the invoice, and no pending email verification. Unlike the Stripe
 * path, verifyEmail set to true gives NOT_AVAILABLE rather than VERIFY_EMAIL. The education type
 * is passed through in both cases.
 */
fun Invoice.getI2gCcpChargeCardStatus(
    settings: Settings,
    verifyEmail: Boolean,
    chargeCardEducationType: ChargeCardEducationType
): ChargeACardProviderInfo = if (
    hasOutstandingBalance &&
    settings.content.companySettings.payments.i2gCcpEnabled &&
    !content.settings.cardPaymentsDisabled &&
    !verifyEmail
) {
    ChargeACardProviderInfo.I2gCcp(
        ChargeCardStatus.AVAILABLE,
        chargeCardEducationType
    )
} else {
    ChargeACardProviderInfo.I2gCcp(
        ChargeCardStatus.NOT_AVAILABLE,
        chargeCardEducationType
    )
}

fun Invoice.getStripeChargeCardStatus(
    settings: Settings,
    verifyEmail: Boolean
): ChargeACardProviderInfo = if (verifyEmail) {
    ChargeACardProviderInfo.Stripe(ChargeCardStatus.VERIFY_EMAIL)
} else if (
    hasOutstandingBalance &&
    settings.content.companySettings.payments.cardPaymentsEligible
) {
    ChargeACardProviderInfo.Stripe(ChargeCardStatus.AVAILABLE)
} else {
    ChargeACardProviderInfo.Stripe(ChargeCardStatus.NOT_AVAILABLE)
}

fun Document.Links.chargeCardUrl(showEnablement: Boolean): String {
    // showEnablement is written as "true" or "false" in the query string.
    return "$electronicPaymentUrl/terminal?show_payment_enablement=$showEnablement"
}

/**
 * Builds a subtitle from the deposit due date when there is a deposit, and from the invoice due
 * date otherwise. A negative daysLeft means overdue. For example, with daysLeft = -3 the overdue
 * plural uses "3", followed by a newline and the long numeric date. The second line follows a
 * ladder: below 0 gives the date, 0 today, 1 tomorrow, 2 to 7 "due in" (5 gives due in 5), and
 * above 7 the date.
 */
val Invoice.formattedDueDateForPreview: CharSequence
    get() {
        val locale = content.settings.locale
        val stringBuilder = StringBuilder()
        if (hasDeposit) {
            // These !! calls throw if hasDeposit is true but the deposit or its due date is null.
            val daysLeft = content.deposit!!.dueDate!!.daysDifferenceWith(
                Date(),
                false
            ).toInt()
            // The deposit path always writes a first line, either overdue or the deposit subtitle,
            // followed by a newline.
            if(daysLeft < 0){
                stringBuilder.append(StringInfo(R.plurals.email_composer_amount_deposit_overdue, abs(daysLeft).toString(), quantity = abs(daysLeft)))
            }else{
                stringBuilder.append(StringInfo(R.string.email_composer_amount_subtitle_deposit))
            }
            stringBuilder.append("\n")

            stringBuilder.append(
                if (daysLeft < 0) {
                    StringInfo(
                        R.string.email_composer_amount_subtitle_due_date_generic,
                        content.deposit!!.dueDate!!.formatLongNumeric(locale)
                    )
                } else if (daysLeft == 0) {
                    StringInfo(R.string.email_composer_amount_subtitle_due_today)
                } else if (daysLeft == 1) {
                    StringInfo(R.string.email_composer_amount_subtitle_due_tomorrow)
                } else if(daysLeft <= 7) {
                    StringInfo(R.plurals.email_composer_amount_subtitle_due_in, daysLeft.toString(), quantity = daysLeft)
                }else{
                    StringInfo(R.string.email_composer_amount_subtitle_due_date_generic, content.deposit!!.dueDate!!.formatLongNumeric(locale))
                }

            )
        } else {
            val daysLeft = states.dueDate!!.daysDifferenceWith(
                Date(),
                false
            ).toInt()
            // Without a deposit, the first line and its newline appear only when the invoice is
            // overdue.
            if (daysLeft < 0) {
                stringBuilder.append(StringInfo(R.plurals.email_composer_amount_subtitle_overdue, abs(daysLeft).toString(), quantity = abs(daysLeft)))
                stringBuilder.append("\n")
            }
            stringBuilder.append(
                if (daysLeft < 0) {
                    StringInfo(R.string.email_composer_amount_subtitle_due_date_generic, states.dueDate!!.formatLongNumeric(locale))
                } else if (daysLeft == 0) {
                    StringInfo(R.string.email_composer_amount_subtitle_due_today)
                } else if (daysLeft == 1) {
                    StringInfo(R.string.email_composer_amount_subtitle_due_tomorrow)
                } else if(daysLeft <= 7) {
                    StringInfo(R.plurals.email_composer_amount_subtitle_due_in, daysLeft.toString(), quantity = daysLeft)
                }else{
                    StringInfo(R.string.email_composer_amount_subtitle_due_date_generic, states.dueDate!!.formatLongNumeric(locale))
                }
            )
        }

        // The result is a plain StringBuilder, so it carries text only and no spans.
        return stringBuilder
    }

/**
 * Branch order matters. An invoice that is opened and partially paid is checked before fully paid.
 * A partially paid invoice that has not been opened falls through to the email-state label.
 */
fun Invoice.getInvoiceLabelInfo(): LabelInfo =
    when {
        states.email == Document.States.Email.OPENED && states.overall == Document.States.Overall.PARTIALLY_PAID ->
            LabelInfo(
                StringInfo(R.string.doc_label_state_partially_paid_invoice),
                R.attr.primaryActionColor,
                LabelDrawableInfo(R.color.fogColor)
            )
        isInvoiceAndFullyPaid ->
            invoiceStatusLabelForPaidInvoices()
        else ->
            labelInfoForEmailState(states.email, docType)
    }

/**
 * Pending payments get the pending label. Otherwise the default LabelInfo() is returned.
 */
fun Document.invoiceStatusLabelForPaidInvoices(): LabelInfo =
    if (states.hasPendingPayments) {
        LabelInfo(
            StringInfo(R.string.doc_label_state_pending_invoice),
            R.attr.primaryActionColor,
            LabelDrawableInfo(R.color.pureWhiteColor, R.color.ghostColor)
        )
    } else {
        LabelInfo()
    }
