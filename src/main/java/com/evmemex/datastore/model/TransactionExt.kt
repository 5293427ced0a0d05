/*
 * Turns a payment transaction, which may be null, into text and flags for display. Most properties
 * branch on the transaction's method (manual, PayPal, credit card or bank transfer) and fall back
 * to empty text or false for null or other cases. historyDescription builds a
 * SpannableStringBuilder and colours parts of it with ForegroundColorSpan, using colours read
 * through App.INSTANCE. hasStatusLabel is true for exactly the bank-transfer statuses for which
 * Status.label returns text rather than "", and statusLabel reads that label. No state is kept,
 * and each getter recomputes its value on every access.
 */
package com.evmemex.datastore.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.evmemex.App
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatLongAbbr
import com.evmemex.getColorCompat
import com.evmemex.invoice2goplus.R

/**
 * Empty when the transaction or its datetime is null; otherwise the datetime formatted with
 * formatLongAbbr using Locales.app.
 */
val Payable.Payments.Transaction?.displayDate: CharSequence
    get() = this?.datetime?.formatLongAbbr(Locales.app).orEmpty()

val Payable.Payments.Transaction?.shouldDisplayCardNumber: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.CREDIT_CARD

/**
 * Joins card type and last four with a space, and trim removes that space when either part is
 * null, so a null type with last four "1234" gives "1234", and both null give empty text.
 */
val Payable.Payments.Transaction?.displayCardNumber: CharSequence
    get() = "${this?.creditCardType.orEmpty()} ${this?.cardLastFour.orEmpty()}".trim().orEmpty()

/**
 * True for every PayPal transaction, whether or not payerEmail is set.
 */
val Payable.Payments.Transaction?.hasPaypalEmail: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.PAYPAL_EC

/**
 * Checks only for null, so a blank email still counts, unlike historyDescription, which skips
 * blank emails.
 */
val Payable.Payments.Transaction?.hasEmail: Boolean
    get() = this?.payerEmail != null

/**
 * email
 * method transaction
 * note
 * [Manual Payment]
 * [Manual Payment] - [note]
 */
val Payable.Payments.Transaction?.historyDescription: CharSequence
    get() {
        if (this == null) return ""

        val builder = SpannableStringBuilder()

        when (method) {
            Payable.Payments.Transaction.Method.MANUAL_PAYMENT -> {
                // Either part may be missing, and the separator is added only when both are
                // present, so detail "Cash" with description "Paid early" gives "Cash - Paid
                // early".
                val hasMethodDetail = !methodDetail.isNullOrBlank()
                val hasDescription = !description.isNullOrBlank()

                if (hasMethodDetail) { // not empty
                    builder.append(methodDetail)
                    if (hasDescription)
                        builder.append(" - ")
                }

                if (hasDescription) { // not empty
                    builder.append(description)
                }
            }
            Payable.Payments.Transaction.Method.PAYPAL_EC -> {
                val hasEmail = !payerEmail.isNullOrBlank()
                builder.append(StringInfo(R.string.invoice_payment_transaction_paypal))
                if (hasEmail) {
                    builder.append(" - $payerEmail")
                }

                if (isDeposit) {
                    builder.append(" - ${StringInfo(R.string.deposit_entry_point_existing_fixed)}")
                }
            }
            Payable.Payments.Transaction.Method.CREDIT_CARD -> {
                // Red is the default colour for the type suffix; only a refunded payment switches
                // it to storm.
                var colorRes = com.evmemex.datastore.R.color.redColor

                val cardNumber = displayCardNumber

                if (isDeposit) {
                    builder.append(StringInfo(R.string.deposit_payments_history_tag, cardNumber))
                } else {
                    builder.append(cardNumber)
                }

                // Records where the suffix starts, so the span below colours only text appended
                // after the card part; when no suffix is added the range is empty and nothing is
                // coloured.
                val span = builder.length

                when (type) {
                    Payable.Payments.Transaction.Type.REFUND -> {
                        builder.append(" ${StringInfo(R.string.invoice_payment_transaction_type_refund)}")
                    }
                    Payable.Payments.Transaction.Type.DISPUTE -> {
                        builder.append(" ${StringInfo(R.string.invoice_payment_transaction_type_dispute)}")
                    }
                    Payable.Payments.Transaction.Type.PAYMENT -> {
                        // A payment counts as refunded when any transaction in the same pPayments
                        // list names its transactionId as parentTransactionId; an empty or null
                        // list yields false.
                        val isRefunded = pPayments?.transactions
                            ?.takeIf { it.isNotEmpty() }
                            ?.any { it.parentTransactionId == transactionId } == true
                        if (isRefunded) {
                            builder.append(" ${StringInfo(R.string.invoice_payment_transaction_type_refunded)}")
                            colorRes = com.evmemex.datastore.R.color.stormColor
                        }
                    }
                    else -> {
                    }
                }

                builder.setSpan(
                    ForegroundColorSpan(App.INSTANCE.getColorCompat(colorRes)),
                    span,
                    builder.length,
                    0
                )
            }
            Payable.Payments.Transaction.Method.BANK_TRANSFER -> {
                val title = StringInfo(R.string.transaction_ach_debit_title)
                if (isDeposit) {
                    builder.append(StringInfo(R.string.deposit_payments_history_tag, title))
                } else {
                    builder.append(title)
                }
                // A failed transfer colours the whole text red, including any deposit tag.
                if (status == Payable.Payments.Transaction.Status.FAILED) {
                    builder.setSpan(
                        ForegroundColorSpan(App.INSTANCE.getColorCompat(com.evmemex.datastore.R.color.redColor)),
                        0,
                        builder.length,
                        0
                    )
                }
            }
            else -> {
            }
        }

        return builder
    }

/**
 * Null transactions and actions outside the four listed give empty text.
 */
val Payable.Payments.Transaction?.displayAction: CharSequence
    get() = when (this?.availableAction) {
        Payable.Payments.Transaction.AvailableAction.REFUND -> StringInfo(R.string.invoice_payment_transaction_action_refund)
        Payable.Payments.Transaction.AvailableAction.NONE -> StringInfo(R.string.invoice_payment_transaction_action_cannot_refund)
        Payable.Payments.Transaction.AvailableAction.DELETE_MANUAL_PAYMENT -> StringInfo(R.string.invoice_payment_transaction_action_delete)
        Payable.Payments.Transaction.AvailableAction.UNMATCH -> StringInfo(R.string.ach_credit_unmatch_transaction_action)
        else -> ""
    }

val Payable.Payments.Transaction?.hasNote: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.MANUAL_PAYMENT

/**
 * JvmName keeps the Java getter named showReceipt(). A null transaction gives false, but a null
 * status or type does not block the receipt.
 */
@get:JvmName("showReceipt")
val Payable.Payments.Transaction?.showReceipt: Boolean
    get() = this?.run { status != Payable.Payments.Transaction.Status.FAILED && type != Payable.Payments.Transaction.Type.REFUND } == true

val Payable.Payments.Transaction?.displayNote: CharSequence
    get() = if (this == null) {
        ""
    } else when (method) {
        Payable.Payments.Transaction.Method.MANUAL_PAYMENT -> {
            description.orEmpty()
        }
        else -> ""
    }

val Payable.Payments.Transaction?.isStripePayment: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.CREDIT_CARD

val Payable.Payments.Transaction?.isManualPayment: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.MANUAL_PAYMENT

/**
 * True for manual payments and bank transfers, the two methods for which methodDetail returns
 * text.
 */
@get:JvmName("showMethodDetail")
val Payable.Payments.Transaction?.showMethodDetail: Boolean
    get() = isManualPayment || this?.method == Payable.Payments.Transaction.Method.BANK_TRANSFER

val Payable.Payments.Transaction?.isPendingBankTransfer: Boolean
    get() = this?.method == Payable.Payments.Transaction.Method.BANK_TRANSFER
        && this?.status == Payable.Payments.Transaction.Status.PENDING

/**
 * Bank transfers get a fixed title rather than their own data; other methods and null give empty
 * text.
 */
val Payable.Payments.Transaction?.methodDetail: CharSequence
    get() = when (this?.method) {
        Payable.Payments.Transaction.Method.MANUAL_PAYMENT -> this?.methodDetail.orEmpty()
        Payable.Payments.Transaction.Method.BANK_TRANSFER -> StringInfo(R.string.transaction_ach_debit_title)
        else -> ""
    }

/**
 * Null payments count as zero transactions, and the limit is reached at 100 or more, so 99 gives
 * false.
 */
val Invoice.transactionsLimitReached get() = payments?.transactions.orEmpty().size >= 100

/**
 * Compares the (method, status) pair against three bank-transfer pairs; a cancelled, created or
 * null status, or any other method, gives false.
 */
val Payable.Payments.Transaction?.hasStatusLabel
    get() = (this?.method to this?.status)
        .let {
            it == Payable.Payments.Transaction.Method.BANK_TRANSFER to Payable.Payments.Transaction.Status.FAILED
                || it == Payable.Payments.Transaction.Method.BANK_TRANSFER to Payable.Payments.Transaction.Status.PENDING
                || it == Payable.Payments.Transaction.Method.BANK_TRANSFER to Payable.Payments.Transaction.Status.SUCCEEDED
        }

/**
 * Methods other than bank transfer, and a null status, give empty text.
 */
val Payable.Payments.Transaction?.statusLabel: CharSequence
    get() = if (this?.method == Payable.Payments.Transaction.Method.BANK_TRANSFER) {
        status?.label ?: ""
    } else {
        ""
    }

/**
 * Exhaustive over Status. Only FAILED is styled, with red over its full length, and CANCELLED or
 * CREATED give empty text, matching hasStatusLabel.
 */
val Payable.Payments.Transaction.Status.label: CharSequence
    get() = when (this) {
        Payable.Payments.Transaction.Status.SUCCEEDED -> StringInfo(R.string.transaction_ach_debit_success)
        Payable.Payments.Transaction.Status.FAILED -> {
            SpannableString(StringInfo(R.string.transaction_ach_debit_failed)).apply {
                setSpan(
                    ForegroundColorSpan(App.INSTANCE.getColorCompat(com.evmemex.datastore.R.color.redColor)),
                    0,
                    length,
                    0
                )
            }
        }
        Payable.Payments.Transaction.Status.PENDING -> StringInfo(R.string.transaction_ach_debit_pending)
        Payable.Payments.Transaction.Status.CANCELLED -> ""
        Payable.Payments.Transaction.Status.CREATED -> ""
    }
