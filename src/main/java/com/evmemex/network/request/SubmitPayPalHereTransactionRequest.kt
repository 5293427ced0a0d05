/*
 * Holds the result of a PayPal Here card transaction as a request body, with each property mapped
 * by Gson to the snake_case JSON key given in its @SerializedName.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Currency
import java.util.Date

/**
 * Java serialization of an instance works only if every property type, including Currency and
 * Date, is Serializable. Only the String?, Long? and Date? properties accept null.
 */
data class SubmitPayPalHereTransactionRequest(
    @SerializedName("paypal_transaction_id") val paypalTransactionId: String?,
    @SerializedName("paypal_status") val paypalStatus: String,
    @SerializedName("failure_reason") var failureReason: String?,
    @SerializedName("document_id") var documentId: String,
    @SerializedName("revision_id") var revisionId: String,
    @SerializedName("transaction_origin") var transactionOrigin: String,
    @SerializedName("currency_code") var currencyCode: Currency,
    @SerializedName("amount") var amount: Long?,
    @SerializedName("fpt_fee_amount") var fptFeeAmount: Long,
    @SerializedName("credit_card_type") var creditCardType: String?,
    @SerializedName("card_last_four") var cardLastFour: String?,
    @SerializedName("datetime") var datetime: Date?
) : Serializable
