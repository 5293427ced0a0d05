/*
 * Describes the JSON body of a banking transaction listing for Gson: partner bank balances plus a
 * list of transactions. Each nested type mirrors one JSON object, and the enums map lowercase wire
 * strings to constants through their @SerializedName values.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName
import java.util.Currency

/**
 * Every parameter has a default, so this can be built with no arguments, giving a zeroed summary
 * and no transactions.
 */
data class I2gBankingTransactionResponse(
        @SerializedName(value = "partner_bank_account_summary")
        val bankSummary: BankSummary = BankSummary(),
        @SerializedName(value = "transactions")
        val transactions: List<BankTransaction> = emptyList()
) {
    /**
     * available is an Int while pending is a Long, so only pending holds values beyond Int range.
     */
    data class BankSummary(
            @SerializedName(value = "available") val available: Int = 0,
            @SerializedName(value = "pending") val pending: Long = 0
    )

    /**
     * The JSON key "subtitle" fills description, and currency is read by Gson's built-in Currency
     * handling from a code string such as "USD".
     */
    data class BankTransaction(
            @SerializedName(value = "id") val id: String? = null,
            @SerializedName(value = "type") val type: TransactionType,
            @SerializedName(value = "created_date") val createdDate: String,
            @SerializedName(value = "direction") val direction: TransactionDirection,
            @SerializedName(value = "amount") val amount: Long = 0L,
            @SerializedName(value = "currency") val currency: Currency,
            @SerializedName(value = "title") val title: String,
            @SerializedName(value = "subtitle") val description: String,
            @SerializedName(value = "document_id") val documentId: String? = null,
            @SerializedName(value = "client_id") val clientId: String? = null,
            @SerializedName(value = "status") val status: Status
    ) {
        enum class TransactionDirection {
            @SerializedName("debit")
            DEBIT,
            @SerializedName("credit")
            CREDIT
        }

        enum class Status {
            @SerializedName("pending")
            PENDING,
            @SerializedName("failed")
            FAILED,
            @SerializedName("succeeded")
            SUCCEEDED
        }

        enum class TransactionType {
            @SerializedName("originated_ach_transaction")
            ORIGINATED_ACH_TRANSACTION,
            @SerializedName("returned_ach_transaction")
            RETURNED_ACH_TRANSACTION,
            @SerializedName("wire_transaction")
            WIRE_TRANSACTION,
            @SerializedName("auto_payout")
            AUTO_PAYOUT,
            /**
             * The wire value "fee_transaction" maps to the shorter constant FEE, so code matching
             * on the enum uses FEE.
             */
            @SerializedName("fee_transaction")
            FEE,
            @SerializedName("purchase_transaction")
            PURCHASE_TRANSACTION,
            @SerializedName("card_transaction")
            CARD_TRANSACTION,
            @SerializedName("card_reversal_transaction")
            CARD_REVERSAL_TRANSACTION,
            @SerializedName("atm_transaction")
            ATM_TRANSACTION,
            /**
             * UNKNOWN is chosen when the JSON carries the literal string "unknown".
             */
            @SerializedName("unknown")
            UNKNOWN
        }
    }
}
