/*
 * Defines the read-only model for what a payable item has been paid. A Payable has an optional
 * Payments, which holds lists of transactions and deposit transactions and an optional document.
 * The nested enums carry Gson @SerializedName values, so they are read from and written to JSON as
 * lowercase snake_case strings. Each companion delegates EntityCreator to an
 * EntityClassInfoEntityCreator built from its interface's class, pairing that type with its
 * mutable counterpart in MutablePayable. The Transaction and DepositTransaction companions also
 * override initBlock to give new mutable objects starting values.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import java.util.Currency
import java.util.Date

interface Payable {

    interface Payments : Entity {
        val depositTransactions: List<Payable.Payments.DepositTransaction>
        val transactions: List<Payable.Payments.Transaction>
        val pDocument: Document?

        interface Transaction : Entity {

            enum class Type {
                /**
                 * Gson uses these strings rather than the constant names, so renaming a constant
                 * keeps the JSON form, while editing a string changes what is read and written.
                 */
                @SerializedName("payment") PAYMENT,
                @SerializedName("refund") REFUND,
                @SerializedName("dispute") DISPUTE
            }

            enum class Method {
                @SerializedName("paypal_ec") PAYPAL_EC,
                @SerializedName("credit_card") CREDIT_CARD,
                @SerializedName("manual_payment") MANUAL_PAYMENT,
                @SerializedName("apple_pay") APPLE_PAY,
                @SerializedName("bank_transfer") BANK_TRANSFER
            }

            enum class Status {
                @SerializedName("created") CREATED,
                @SerializedName("succeeded") SUCCEEDED,
                @SerializedName("failed") FAILED,
                @SerializedName("pending") PENDING,
                @SerializedName("cancelled") CANCELLED
            }

            enum class AvailableAction {
                @SerializedName("none") NONE,
                @SerializedName("delete_manual_payment") DELETE_MANUAL_PAYMENT,
                @SerializedName("refund") REFUND,
                @SerializedName("unmatch") UNMATCH
            }

            val datetime: Date
            val transactionId: String?
            val status: Status
            val type: Type
            val description: String?
            val payerEmail: String?
            val amount: Long
            val currency: Currency
            // Nullable here even though initBlock sets MANUAL_PAYMENT, so code reading a
            // transaction must handle a missing method.
            val method: Method?
            val methodDetail: String?
            val cardLastFour: String?
            // TODO come up with a better type for credit card type.
            val creditCardType: String?
            val tipAmount: Long
            // Link from a transaction back to the Payments that lists it; it is nullable, so the
            // link may be absent.
            val pPayments: Payable.Payments?
            val fptFeeAmount: Long
            val refundableUntil: Date?
            val parentTransactionId: String?
            val availableAction: AvailableAction

            val isDeposit: Boolean
            val isLegacyManualPayment: Boolean

            companion object : EntityCreator<Payable.Payments.Transaction, MutablePayable.MutablePayments.MutableTransaction> by EntityClassInfoEntityCreator(Payable.Payments.Transaction::class) {
                /**
                 * With these values, a new transaction is a pending manual payment in the company
                 * currency, stamped with the current time and offering no action. Amounts, ids and
                 * the other fields are left as the mutable type leaves them.
                 */
                override val initBlock: MutablePayable.MutablePayments.MutableTransaction.() -> Unit = {
                    currency = Locales.companyCurrency
                    datetime = Date()
                    type = Payable.Payments.Transaction.Type.PAYMENT
                    method = Payable.Payments.Transaction.Method.MANUAL_PAYMENT
                    status = Payable.Payments.Transaction.Status.PENDING
                    availableAction = Payable.Payments.Transaction.AvailableAction.NONE
                }
            }
        }

        interface DepositTransaction : Entity {
            enum class ImpactType {
                @SerializedName("manual_payment_cancel") MANUAL_PAYMENT_CANCEL,
                @SerializedName("electronic_deposit") ELECTRONIC_DEPOSIT,
                @SerializedName("electronic_full_payment") ELECTRONIC_FULL_PAYMENT
            }

            val depositId: String
            val transactionId: String
            val amountForDeposit: Long
            val timestamp: Date
            val impactType: DepositTransaction.ImpactType

            companion object : EntityCreator<Payable.Payments.DepositTransaction, MutablePayable.MutablePayments.MutableDepositTransaction> by EntityClassInfoEntityCreator(Payable.Payments.DepositTransaction::class) {
                /**
                 * Only the timestamp and impact type get values here; depositId, transactionId and
                 * amountForDeposit are non-null in the read-only view, so they must be set before
                 * the object is used.
                 */
                override val initBlock: MutablePayable.MutablePayments.MutableDepositTransaction.() -> Unit = {
                    timestamp = Date()
                    impactType = Payable.Payments.DepositTransaction.ImpactType.MANUAL_PAYMENT_CANCEL
                }
            }
        }

        /**
         * Unlike the nested companions, this one does not override initBlock.
         */
        companion object : EntityCreator<Payable.Payments, MutablePayable.MutablePayments> by EntityClassInfoEntityCreator(Payable.Payments::class)

    }

    /**
     * Null when the payable has no payment data.
     */
    val payments: Payments?


}
