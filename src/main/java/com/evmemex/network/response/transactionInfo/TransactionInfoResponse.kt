/*
 * Models the JSON body returned for a single transaction, for Gson to map into Kotlin objects: a
 * required transaction record plus an optional fee incentive. The transaction holds its type,
 * status and a display Info, plus separate nullable sections for payment, payout, refund, dispute
 * and a linked document. Nothing here ties the type value to which section is filled, so readers
 * must null-check each section they use. Every enum maps its wire strings through @SerializedName,
 * and the companion builds a placeholder instance with no network data.
 */
package com.evmemex.network.response.transactionInfo

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import java.util.Currency
import java.util.Date

data class TransactionInfoResponse(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfo,
    @SerializedName("fee_incentive")
    val feeIncentive: FeeIncentive? = null,
) {
    /**
     * Only createdDate and info lack defaults, so any Kotlin construction must supply both, while
     * every detail section defaults to null.
     */
    data class TransactionInfo(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("created_date")
        val createdDate: Date,
        @SerializedName("type")
        val type: TransactionType = TransactionType.UNKNOWN,
        @SerializedName("status")
        val status: TransactionStatus = TransactionStatus.UNKNOWN,
        @SerializedName("payment")
        val payment: Payment? = null,
        @SerializedName("payout")
        val payout: Payout? = null,
        @SerializedName("refund")
        val refund: Refund? = null,
        @SerializedName("dispute")
        val dispute: Dispute? = null,
        @SerializedName("document")
        val document: Document? = null,
        @SerializedName("info")
        val info: Info,
    ) {
        /**
         * Wire names are matched exactly as written, so UNKNOWN is selected by the literal string
         * "unknown" or by the Kotlin default when the type argument is omitted.
         */
        enum class TransactionType {
            @SerializedName("payment") PAYMENT,
            @SerializedName("payout") PAYOUT,
            @SerializedName("refund") REFUND,
            @SerializedName("dispute") DISPUTE,
            @SerializedName("unknown") UNKNOWN,
        }

        /**
         * Has the same pattern as TransactionType: three concrete states, plus UNKNOWN for the
         * literal "unknown" or an omitted argument.
         */
        enum class TransactionStatus {
            @SerializedName("pending") PENDING,
            @SerializedName("failed") FAILED,
            @SerializedName("succeeded") SUCCEEDED,
            @SerializedName("unknown") UNKNOWN,
        }

        /**
         * initialTransactionFeeAmount and feeWaived are nullable, while the other amounts default
         * to 0L, so for these two an absent value stays distinct from zero. currency has no
         * default and must always be given; Gson converts it from its currency code string.
         */
        data class Payment(
            @SerializedName("payment_method")
            val method: PaymentMethod = PaymentMethod.UNKNOWN,
            @SerializedName("card_type")
            val cardType: PaymentCardType = PaymentCardType.UNKNOWN,
            @SerializedName("card_last_4")
            val cardLast4: String? = null,
            @SerializedName("amount_paid")
            val amountPaid: Long = 0L,
            @SerializedName("total_received")
            val totalReceived: Long = 0L,
            @SerializedName("initial_transaction_fee_amount")
            val initialTransactionFeeAmount: Long? = null,
            @SerializedName("total_fee_charged")
            val totalFeeCharged: Long = 0L,
            @SerializedName("fee_paid_by_c2")
            val feePaidByC2: Long = 0L,
            @SerializedName("fpt_enabled_at_payment")
            val fptEnabledAtPayment: Boolean = false,
            @SerializedName("tip_paid")
            val tipPaid: Long = 0L,
            @SerializedName("fee_paid")
            val feePaid: Long = 0L,
            @SerializedName("fee_base")
            val feeBase: Long = 0L,
            @SerializedName("fee_percentage")
            val feePercentage: Float = 0.0f,
            @SerializedName("currency")
            val currency: Currency,
            @SerializedName("fee_waived")
            val feeWaived: Long? = null,
            @SerializedName("funding_source")
            val fundingSource: FundingSource? = null,
        ) {
            enum class PaymentMethod {
                @SerializedName("credit_card") CREDIT_CARD,
                @SerializedName("bank_transfer") BANK_TRANSFER,
                @SerializedName("charge_a_card") CHARGE_A_CARD,
                @SerializedName("apple_pay") APPLE_PAY,
                @SerializedName("google_pay") GOOGLE_PAY,
                @SerializedName("unknown") UNKNOWN,
            }

            /**
             * Unlike the other enums, DEBIT and CREDIT are matched in upper case while unknown
             * stays lower case, and the match is case-sensitive, so a wire value of "debit" does
             * not select DEBIT.
             */
            enum class FundingSource {
                @SerializedName("DEBIT") DEBIT,
                @SerializedName("CREDIT") CREDIT,
                @SerializedName("unknown") UNKNOWN,
            }

            /**
             * Only three card brands are named, and any other brand the caller wants to represent
             * must use UNKNOWN.
             */
            enum class PaymentCardType {
                @SerializedName("visa") VISA,
                @SerializedName("master_card") MASTER_CARD,
                @SerializedName("amex") AMEX,
                @SerializedName("unknown") UNKNOWN,
            }
        }

        /**
         * The payout amount and its fee are kept as separate fields. No net value is derived here,
         * so any display that subtracts the fee must compute it itself.
         */
        data class Payout(
            @SerializedName("amount")
            val amount: Long = 0L,
            @SerializedName("fee_amount")
            val feeAmount: Long = 0L,
            @SerializedName("fee_percentage")
            val feePercentage: Float = 0.0f,
            @SerializedName("method")
            val method: PayoutMethod = PayoutMethod.UNKNOWN,
            @SerializedName("currency")
            val currency: Currency,
        ) {
            enum class PayoutMethod {
                @SerializedName("standard_ach") STANDARD_ACH,
                @SerializedName("same_day_ach") SAME_DAY_ACH,
                @SerializedName("rtp") RTP,
                @SerializedName("unknown") UNKNOWN,
            }
        }

        /**
         * Has the same shape as Dispute, an amount defaulting to 0L plus a required currency, but
         * kept as its own type so the two sections stay distinct.
         */
        data class Refund(
            @SerializedName("amount")
            val amount: Long = 0L,
            @SerializedName("currency")
            val currency: Currency,
        )

        data class Dispute(
            @SerializedName("amount")
            val amount: Long = 0L,
            @SerializedName("currency")
            val currency: Currency,
        )

        /**
         * documentId is always a non-null string. clientId and documentNumber are nullable, and
         * documentType falls back to UNKNOWN when omitted in construction.
         */
        data class Document(
            @SerializedName("document_id")
            val documentId: String = "",
            @SerializedName("client_id")
            val clientId: String? = null,
            @SerializedName("document_type")
            val documentType: DocumentType = DocumentType.UNKNOWN,
            @SerializedName("document_number")
            val documentNumber: String? = null,
        ) {
            enum class DocumentType {
                @SerializedName("invoice") INVOICE,
                @SerializedName("estimate") ESTIMATE,
                @SerializedName("purchase_order") PURCHASE_ORDER,
                @SerializedName("credit_memo") CREDIT_MEMO,
                @SerializedName("unknown") UNKNOWN,
            }
        }

        /**
         * title and subtitle default to empty strings rather than null, while disclaimer is
         * nullable, so callers can test disclaimer for presence.
         */
        data class Info(
            @SerializedName("title")
            val title: String = "",
            @SerializedName("subtitle")
            val subtitle: String = "",
            @SerializedName("disclaimer")
            val disclaimer: String? = null,
        )
    }

    /**
     * Both fields are nullable, so an incentive object can exist with neither a balance nor an
     * expiry. expiryDate uses DateTimeZoneLess instead of Date.
     */
    data class FeeIncentive(
        @SerializedName("balance")
        val balance: Long? = null,
        @SerializedName("expiry_date")
        val expiryDate: DateTimeZoneLess? = null,
    )

    companion object {
        /**
         * Builds a placeholder stamped with the current time, UNKNOWN type and status, every
         * section null, an empty Info and no fee incentive.
         */
        fun createFakeResponse() = TransactionInfoResponse(
            TransactionInfo(
                createdDate = Date(),
                type = TransactionInfo.TransactionType.UNKNOWN,
                status = TransactionInfo.TransactionStatus.UNKNOWN,
                payment = null,
                payout = null,
                refund = null,
                dispute = null,
                document = null,
                info = TransactionInfo.Info(),
            ),
            null,
        )
    }
}
