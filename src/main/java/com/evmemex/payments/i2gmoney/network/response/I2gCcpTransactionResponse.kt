/*
 * Models a transaction-listing JSON reply that Gson fills: a summary of amounts grouped as
 * available, pending and on hold, plus a list of transactions. Each transaction has a type and a
 * status, and may carry a payment, payout, refund, dispute or document part, each a nested class.
 * Gson maps each JSON key to a field through @SerializedName, and each enum constant to its
 * lowercase string. It also writes the lateinit and private-setter fields of the transaction
 * classes directly. Every class defines its own equals, hashCode and toString over all its fields,
 * so two parsed replies are equal when every nested value and list element matches in order.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName
import java.util.Currency
import java.util.Date

/**
 * Both parameters have defaults, so Kotlin emits a no-argument constructor that Gson can use; a
 * reply missing either key then yields an empty BankSummary or an empty transaction list rather
 * than an unset field.
 */
class I2gCcpTransactionResponse(
    @SerializedName("partner_bank_account_summary") val bankSummary: BankSummary = BankSummary(),
    @SerializedName("transactions") val transactions: List<BankTransaction> = emptyList()
) {

    /**
     * Each bucket is a list rather than one value, so it can hold several Details entries; an
     * absent key leaves that bucket as an empty list.
     */
    class BankSummary(
        @SerializedName("available") val available: List<Details> = emptyList(),
        @SerializedName("pending") val pending: List<Details> = emptyList(),
        @SerializedName("on_hold") val onHold: List<Details> = emptyList()
    ) {

        /**
         * List equality compares element by element, in order, through Details.equals, so the same
         * entries in a different order make two summaries unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BankSummary) return false

            if (available != other.available) return false
            if (pending != other.pending) return false
            if (onHold != other.onHold) return false

            return true
        }

        /**
         * Folds the three list hashes with the multiply-by-31 step, which keeps it consistent with
         * equals: lists that are equal in order give equal hashes.
         */
        override fun hashCode(): Int {
            var result = available.hashCode()
            result = 31 * result + pending.hashCode()
            result = 31 * result + onHold.hashCode()
            return result
        }

        override fun toString(): String {
            return "BankSummary(available=$available, pending=$pending, onHold=$onHold)"
        }

        /**
         * The JSON key amount lands in a field named number as a whole-number Long. Currency is
         * read by Gson's built-in Currency adapter from its ISO 4217 code string and stays null
         * when the key is absent.
         */
        class Details(@SerializedName("amount") val number: Long = 0, @SerializedName("currency") val currency: Currency? = null) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Details) return false

                if (number != other.number) return false
                if (currency != other.currency) return false

                return true
            }

            /**
             * Long.hashCode folds the high and low 32 bits with XOR, so a number of 1500 hashes to
             * 1500; with currency null the result is 31 * 1500 + 0 = 46500.
             */
            override fun hashCode(): Int {
                var result = number.hashCode()
                result = 31 * result + (currency?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Details(number=$number, currency=$currency)"
            }
        }
    }

    /**
     * Has no constructor parameters: Gson creates the instance and writes each field reflectively,
     * which the private setters do not prevent, while other code can only read the values.
     */
    class BankTransaction {

        @SerializedName("id")
        var id: String? = null
            private set

        /**
         * createdDate, type, status and info are lateinit, and equals, hashCode and toString read
         * all four. Those methods therefore need every one of them set by parsing; reading one
         * that stayed unset throws UninitializedPropertyAccessException.
         */
        @SerializedName("created_date")
        lateinit var createdDate: Date
            private set

        @SerializedName("type")
        lateinit var type: TransactionType
            private set

        @SerializedName("status")
        lateinit var status: TransactionStatus
            private set

        /**
         * payment, payout, refund, dispute and document are each null when their key is absent;
         * nothing in this class ties which of them is present to the value of type.
         */
        @SerializedName("payment")
        var payment: Payment? = null
            private set

        @SerializedName("payout")
        var payout: Payout? = null
            private set

        @SerializedName("refund")
        var refund: Refund? = null
            private set

        @SerializedName("dispute")
        var dispute: Dispute? = null
            private set

        @SerializedName("document")
        var document: Document? = null
            private set

        @SerializedName("info")
        lateinit var info: Info
            private set

        /**
         * Compares all ten fields, with the nullable sub-objects compared through their own
         * equals, so two transactions that share an id but differ in any other field are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BankTransaction) return false

            if (id != other.id) return false
            if (createdDate != other.createdDate) return false
            if (type != other.type) return false
            if (status != other.status) return false
            if (payment != other.payment) return false
            if (payout != other.payout) return false
            if (refund != other.refund) return false
            if (dispute != other.dispute) return false
            if (document != other.document) return false
            if (info != other.info) return false

            return true
        }

        /**
         * Each nullable field contributes 0 when null, so a transaction whose five optional parts
         * are all null hashes only from id, createdDate, type, status and info.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + createdDate.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + (payment?.hashCode() ?: 0)
            result = 31 * result + (payout?.hashCode() ?: 0)
            result = 31 * result + (refund?.hashCode() ?: 0)
            result = 31 * result + (dispute?.hashCode() ?: 0)
            result = 31 * result + (document?.hashCode() ?: 0)
            result = 31 * result + info.hashCode()
            return result
        }

        override fun toString(): String {
            return "BankTransaction(id=$id, createdDate=$createdDate, type=$type, status=$status, payment=$payment, payout=$payout, refund=$refund, dispute=$dispute, document=$document, info=$info)"
        }

        enum class TransactionStatus {
            @SerializedName("pending") PENDING,
            @SerializedName("failed") FAILED,
            @SerializedName("succeeded") SUCCEEDED,
            @SerializedName("unknown") UNKNOWN
        }

        enum class TransactionType {
            @SerializedName("payment") PAYMENT,
            @SerializedName("payout") PAYOUT,
            @SerializedName("refund") REFUND,
            @SerializedName("dispute") DISPUTE,
            @SerializedName("unknown") UNKNOWN
        }

        /**
         * Only cardType, cardLast4, amountPaid and currency can be read from outside. The method
         * and the fee and received totals are private and are read here only by equals, hashCode
         * and toString.
         */
        class Payment {

            @SerializedName("payment_method")
            private lateinit var method: PaymentMethod

            @SerializedName("card_type")
            lateinit var cardType: PaymentCardType
                private set

            @SerializedName("card_last_4")
            var cardLast4: String? = null
                private set

            /**
             * This field and the other Long and Float fields keep their 0 initialisers when their
             * keys are absent, because Gson builds the object through the implicit no-argument
             * constructor, which runs them.
             */
            @SerializedName("amount_paid")
            var amountPaid: Long = 0L
                private set

            @SerializedName("total_received")
            private var totalReceived: Long = 0L

            @SerializedName("fee_paid")
            private var feePaid: Long = 0L

            @SerializedName("fee_base")
            private var feeBase: Long = 0L

            @SerializedName("fee_percentage")
            private var feePercentage: Float = 0f

            @SerializedName("currency")
            lateinit var currency: Currency
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Payment) return false

                if (method != other.method) return false
                if (cardType != other.cardType) return false
                if (cardLast4 != other.cardLast4) return false
                if (amountPaid != other.amountPaid) return false
                if (totalReceived != other.totalReceived) return false
                if (feePaid != other.feePaid) return false
                if (feeBase != other.feeBase) return false
                // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode, so two payments that are equal here also get equal
                // hashes.
                if (feePercentage.compareTo(other.feePercentage) != 0) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = method.hashCode()
                result = 31 * result + cardType.hashCode()
                result = 31 * result + (cardLast4?.hashCode() ?: 0)
                result = 31 * result + amountPaid.hashCode()
                result = 31 * result + totalReceived.hashCode()
                result = 31 * result + feePaid.hashCode()
                result = 31 * result + feeBase.hashCode()
                result = 31 * result + feePercentage.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "Payment(method=$method, cardType=$cardType, cardLast4=$cardLast4, amountPaid=$amountPaid, totalReceived=$totalReceived, feePaid=$feePaid, feeBase=$feeBase, feePercentage=$feePercentage, currency=$currency)"
            }

            enum class PaymentMethod {
                @SerializedName("credit_card") CREDIT_CARD,
                @SerializedName("bank_transfer") BANK_TRANSFER,
                @SerializedName("unknown") UNKNOWN
            }

            enum class PaymentCardType {
                @SerializedName("visa") VISA,
                @SerializedName("master_card") MASTER_CARD,
                @SerializedName("amex") AMEX,
                @SerializedName("unknown") UNKNOWN
            }
        }

        /**
         * Only amount, feeAmount, method and currency have public getters; feePercentage is
         * private and is read only by equals, hashCode and toString.
         */
        class Payout {

            @SerializedName("amount")
            var amount: Long = 0L
                private set

            @SerializedName("fee_amount")
            var feeAmount: Long = 0L
                private set

            /**
             * This is a Float, as in Payment, so Gson's reader accepts 2, 2.0 or a fractional
             * value such as 2.5 for it.
             */
            @SerializedName("fee_percentage")
            private var feePercentage: Float = 0f

            @SerializedName("method")
            lateinit var method: PayoutMethod
                private set

            @SerializedName("currency")
            lateinit var currency: Currency
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Payout) return false

                if (amount != other.amount) return false
                if (feeAmount != other.feeAmount) return false
                // Uses the same Float comparison as Payment.equals, so it stays in step with the
                // feePercentage hash.
                if (feePercentage.compareTo(other.feePercentage) != 0) return false
                if (method != other.method) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = amount.hashCode()
                result = 31 * result + feeAmount.hashCode()
                result = 31 * result + feePercentage.hashCode()
                result = 31 * result + method.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "Payout(amount=$amount, feeAmount=$feeAmount, feePercentage=$feePercentage, method=$method, currency=$currency)"
            }

            enum class PayoutMethod {
                @SerializedName("standard_ach") STANDARD_ACH,
                @SerializedName("same_day_ach") SAME_DAY_ACH,
                @SerializedName("rtp") RTP,
                @SerializedName("unknown") UNKNOWN
            }
        }

        /**
         * Holds an amount and a lateinit Currency, which parsing must set before equals, hashCode
         * or toString is called.
         */
        class Refund {

            @SerializedName("amount")
            var amount: Long = 0L
                private set

            @SerializedName("currency")
            lateinit var currency: Currency
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Refund) return false

                if (amount != other.amount) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = amount.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "Refund(amount=$amount, currency=$currency)"
            }
        }

        /**
         * Has the same layout as Refund, but its equals accepts only another Dispute, so a refund
         * and a dispute with equal amount and currency never compare equal.
         */
        class Dispute {

            @SerializedName("amount")
            var amount: Long = 0L
                private set

            @SerializedName("currency")
            lateinit var currency: Currency
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dispute) return false

                if (amount != other.amount) return false
                if (currency != other.currency) return false

                return true
            }

            override fun hashCode(): Int {
                var result = amount.hashCode()
                result = 31 * result + currency.hashCode()
                return result
            }

            override fun toString(): String {
                return "Dispute(amount=$amount, currency=$currency)"
            }
        }

        /**
         * With all parameters defaulted, a missing title or subtitle becomes an empty string while
         * a missing disclaimer stays null. The disclaimer has no public getter and only affects
         * equals, hashCode and toString.
         */
        class Info(@SerializedName("title") val title: String = "", @SerializedName("subtitle") val subtitle: String = "", @SerializedName("disclaimer") private val disclaimer: String? = null) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Info) return false

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (disclaimer != other.disclaimer) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + subtitle.hashCode()
                result = 31 * result + (disclaimer?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Info(title=$title, subtitle=$subtitle, disclaimer=$disclaimer)"
            }
        }

        /**
         * A reply without document_type gets DocumentType.UNKNOWN from the default, the same
         * constant the string "unknown" maps to, so equals cannot tell the two cases apart.
         * documentType and documentNumber are private and readable only through toString.
         */
        class Document(
            @SerializedName("document_id") val documentId: String = "",
            @SerializedName("client_id") val clientId: String? = null,
            @SerializedName("document_type") private val documentType: DocumentType = DocumentType.UNKNOWN,
            @SerializedName("document_number") private val documentNumber: String? = null
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Document) return false

                if (documentId != other.documentId) return false
                if (clientId != other.clientId) return false
                if (documentType != other.documentType) return false
                if (documentNumber != other.documentNumber) return false

                return true
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                result = 31 * result + (clientId?.hashCode() ?: 0)
                result = 31 * result + documentType.hashCode()
                result = 31 * result + (documentNumber?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Document(documentId=$documentId, clientId=$clientId, documentType=$documentType, documentNumber=$documentNumber)"
            }

            enum class DocumentType {
                @SerializedName("invoice") INVOICE,
                @SerializedName("estimate") ESTIMATE,
                @SerializedName("purchase_order") PURCHASE_ORDER,
                @SerializedName("credit_memo") CREDIT_MEMO,
                @SerializedName("unknown") UNKNOWN
            }
        }
    }

    /**
     * Equal only when the summaries match and both transaction lists hold equal transactions in
     * the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gCcpTransactionResponse) return false

        if (bankSummary != other.bankSummary) return false
        if (transactions != other.transactions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankSummary.hashCode()
        result = 31 * result + transactions.hashCode()
        return result
    }

    /**
     * Embeds the toString output of every summary entry and every transaction, so the string grows
     * with the length of the transaction list.
     */
    override fun toString(): String {
        return "I2gCcpTransactionResponse(bankSummary=$bankSummary, transactions=$transactions)"
    }
}
