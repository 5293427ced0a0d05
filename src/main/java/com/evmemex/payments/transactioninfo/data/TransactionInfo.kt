/*
 * Holds one payment-history entry and turns its fields into display values: amount text, a
 * sub-line, and a caution label with highlight flags chosen by status. Amount and sub-line
 * dispatch on which item variant is present, so an entry with no item yields empty strings. The
 * Payment variant builds the card description and the fee breakdown, negating each fee before
 * formatting it. The Payout variant reports its net amount, its fee and their sum.
 */
package com.evmemex.payments.transactioninfo.data

import com.evmemex.DateTimeZoneLess
import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import java.util.Currency
import java.util.Date

data class TransactionInfo(
    val id: String,
    val createdDate: Date,
    val title: String,
    private val subtitle: String,
    val disclaimer: String?,
    val type: TransactionType,
    val status: TransactionStatus,
    val item: TransactionItem?,
    val document: Document?,
    val feeIncentive: FeeIncentive?,
    private val payout: TransactionItem.Payout?
) {

    /**
     * Delegates to the item variant's own formatting; any entry without an item gets an empty
     * string rather than null.
     */
    fun getAmountText(): String {
        return when (val item = item) {
            is TransactionItem.Payment -> item.getAmountText()
            is TransactionItem.Payout -> item.getAmountText()
            else -> ""
        }
    }


    /**
     * A payment describes its card, but a payout shows this entry's subtitle instead of anything
     * held on the item.
     */
    fun getSubText(): String {
        return when (val item = item) {
            is TransactionItem.Payment -> item.getSubText()
            is TransactionItem.Payout -> subtitle
            else -> ""
        }
    }


    /**
     * Only SUCCEEDED highlights the amount; PENDING, FAILED and UNKNOWN all leave it plain.
     */
    fun isAmountHighlighted(): Boolean {
        return status == TransactionStatus.SUCCEEDED
    }


    /**
     * Only PENDING and FAILED produce a label; SUCCEEDED and UNKNOWN return null, so callers must
     * handle a missing caution.
     */
    fun getCautionText(): CharSequence? {
        return when (status) {
            TransactionStatus.PENDING -> StringInfo(R.string.transaction_info_status_pending)
            TransactionStatus.FAILED -> StringInfo(R.string.transaction_info_status_failed)
            else -> null
        }
    }


    /**
     * FAILED is the only status whose caution is emphasised, so a PENDING label shows without
     * highlight.
     */
    fun isCautionHighlighted(): Boolean {
        return status == TransactionStatus.FAILED
    }

    enum class TransactionType {
        PAYMENT,
        PAYOUT,
        REFUND,
        DISPUTE,
        UNKNOWN,
    }

    enum class TransactionStatus {
        PENDING,
        FAILED,
        SUCCEEDED,
        UNKNOWN,
    }

    /**
     * The base keeps the currency each subclass passes in, and each subclass also exposes its own
     * public currency property.
     */
    sealed class TransactionItem(
        private val currency: Currency
    ) {
        /**
         * Amounts are Long values handed straight to displayTextAsMoney with this currency. Fee
         * getters negate their value before formatting, so a totalFeeCharged of 150 is formatted
         * from -150.
         */
        data class Payment(
            private val method: PaymentMethod,
            private val cardType: PaymentCardType,
            private val cardLast4: String?,
            private val amountPaid: Long,
            private val totalReceived: Long?,
            private val tipPaid: Long?,
            private val feePaid: Long?,
            private val feeBase: Long?,
            internal val feePercentage: Float?,
            val currency: Currency,
            // Fee portion paid by the client
            private val feePaidByC2: Long = 0,
            private val totalFeeCharged:Long = 0,
            val feeWaived: Long? = null,
            private val fundingSource: FundingSource? = null,
            private val fptEnabledAtPayment: Boolean = false,
        ) : TransactionItem(currency) {

            enum class PaymentMethod {
                CREDIT_CARD,
                BANK_TRANSFER,
                CHARGE_A_CARD,
                APPLE_PAY,
                GOOGLE_PAY,
                UNKNOWN,
            }

            enum class PaymentCardType {
                VISA,
                MASTER_CARD,
                AMEX,
                UNKNOWN,
            }

            enum class FundingSource {
                CREDIT,
                DEBIT,
                UNKNOWN,
            }

            // Card brand, followed by funding source and last four digits only when the brand is known
            fun getSubText(): String {
                // Every method other than CREDIT_CARD, including CHARGE_A_CARD and GOOGLE_PAY,
                // gives an empty sub-line.
                if (method != PaymentMethod.CREDIT_CARD) return ""

                val prefix = when (cardType) {
                    PaymentCardType.VISA -> StringInfo(R.string.transaction_info_visa)
                    PaymentCardType.MASTER_CARD -> StringInfo(R.string.transaction_info_master_card)
                    PaymentCardType.AMEX -> StringInfo(R.string.transaction_info_amex)
                    else -> ""
                }

                // Example: VISA with DEBIT and a last-four value joins the brand label, a space
                // plus the debit label, and a space plus the last-four label. An UNKNOWN or null
                // funding source adds nothing.
                val fundingSourceSpan = if (prefix.isNotEmpty() && fundingSource == FundingSource.DEBIT) {
                    " ${StringInfo(R.string.transaction_info_debit)}"
                } else if (prefix.isNotEmpty() && fundingSource == FundingSource.CREDIT) {
                    " ${StringInfo(R.string.transaction_info_credit)}"
                } else {
                    ""
                }

                val suffix = if (prefix.isNotEmpty() && cardLast4 != null) {
                    " ${StringInfo(R.string.transaction_info_last_four, cardLast4)}"
                } else {
                    ""
                }
                return "$prefix$fundingSourceSpan$suffix"
            }

            fun getAmountText(): String {
                return amountPaid.displayTextAsMoney(currency)
            }

            /**
             * A null tip and a zero tip both count as no tip.
             */
            fun hasTip(): Boolean {
                return tipPaid != null && tipPaid != 0L
            }

            fun getTipAmountText(): CharSequence {
                return tipPaid.displayTextAsMoney(currency)
            }

            fun hasPercentageFee(): Boolean {
                return feePercentage != null && feePercentage != 0f
            }

            /**
             * Falls back to 0 so a caller that skipped hasPercentageFee still gets a number.
             */
            fun getFeePercentage(): Float {
                return feePercentage ?: 0.0f
            }

            /**
             * Only a positive waived amount counts, so zero, negative and null all mean nothing
             * was waived.
             */
            fun isFeeWaived(): Boolean {
                return feeWaived != null && feeWaived > 0L
            }

            /**
             * Formats the negated argument, not the feeWaived field, so the caller chooses the
             * value shown.
             */
            fun getFeeWaivedAmount(feeWaivedValue: Long): String = (-feeWaivedValue).displayTextAsMoney(currency)

            /**
             * Checks totalFeeCharged, which defaults to 0, so this stays false unless a positive
             * fee was supplied.
             */
            fun hasYouPaid(): Boolean {
               return totalFeeCharged > 0L
            }

            fun getYouPaidText(): String {
                return (-totalFeeCharged).displayTextAsMoney(currency)
            }

            /**
             * Checks feePaidByC2, which also defaults to 0 and must be positive to count.
             */
            fun hasClientPaid(): Boolean {
                return feePaidByC2 > 0L
            }

            fun getClientPaidText(): String {
                return (-feePaidByC2).displayTextAsMoney(currency)
            }

            fun hasBaseFee(): Boolean {
                return feeBase != null && feeBase != 0L
            }

            fun getBaseFeeAmountText(): String {
                return (-(feeBase ?: 0L)).displayTextAsMoney(currency)
            }

            fun hasTotal(): Boolean {
                return amountPaid != 0L
            }

            fun getTotalAmountText(): String {
                return totalReceived.displayTextAsMoney(currency)
            }

            /**
             * True only when fptEnabledAtPayment was set and either totalFeeCharged or feeWaived
             * is positive.
             */
            fun shouldShowWhyWasntFeePassedOnLink(): Boolean {
                return fptEnabledAtPayment && (hasYouPaid() || isFeeWaived())
            }
        }

        data class Payout(
            private val amount: Long,
            private val feeAmount: Long,
            val feePercentage: Float,
            private val payoutMethod: PayoutMethod,
            val currency: Currency
        ) : TransactionItem(currency) {

            enum class PayoutMethod {
                RTP,
                STANDARD_ACH,
                SAME_DAY_ACH,
                UNKNOWN,
            }

            fun getAmountText(): String {
                return amount.displayTextAsMoney(currency)
            }

            /**
             * The sum is computed before formatting: an amount of 10000 and a fee of 150 are
             * formatted from 10150.
             */
            fun getTotalText(): String {
                return (amount + feeAmount).displayTextAsMoney(currency)
            }

            fun getFeeAmountText(): String {
                return feeAmount.displayTextAsMoney(currency)
            }
        }
    }

    data class FeeIncentive(
        private val balance: Long? = null,
        val expiryDate: DateTimeZoneLess? = null,
    )

    data class Document(
        val documentId: String,
        val clientId: String?,
        val documentType: DocumentType,
        val documentNumber: String?,
    ) {
        enum class DocumentType {
            INVOICE,
            ESTIMATE,
            PURCHASE_ORDER,
            CREDIT_MEMO,
            UNKNOWN,
        }
    }

    companion object
}
