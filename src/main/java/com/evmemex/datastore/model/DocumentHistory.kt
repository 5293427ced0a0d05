/*
 * Models a document's event timeline, keyed by local id, as Gson reads it: each entry has an event
 * type, a date and an optional free-form payload, and payment amount and currency are derived from
 * that payload on each read.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

import java.util.Currency
import java.util.Date

import timber.log.Timber

data class DocumentHistory(
        @SerializedName("local_id")
        val localId: String,
        @SerializedName("history")
        val histories: List<History>
) {
    data class History(
            @SerializedName("type")
            val type: Type,
            @SerializedName("date")
            val date: Date,
            @SerializedName("payload")
            val payload: Map<String, Any>?
    ) {
        /**
         * Only a Double value counts, which is how Gson reads JSON numbers into a Map. It is
         * truncated toward zero, so 12.9 gives 12, and a missing payload, a missing key or a
         * non-Double value gives null.
         */
        val paymentAmount get() = payload?.get(PAYLOAD_AMOUNT)?.let { it as? Double }?.toLong()
        val paymentCurrency: Currency?
            get() {
                val currencyCode = payload?.get(PAYLOAD_CURRENCY) as? String
                // getInstance throws on both a missing code and an unknown one; either case is
                // logged and yields null rather than propagating.
                return try {
                    Currency.getInstance(currencyCode)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse currency: $currencyCode")
                    null
                }
            }

        enum class Type {
            @SerializedName("opened") OPENED,
            @SerializedName("sent") SENT,
            @SerializedName("next_reminder") NEXT_REMINDER,
            @SerializedName("last_reminder") LAST_REMINDER,
            @SerializedName("last_payment") LAST_PAYMENT,
            @SerializedName("due") DUE,
            ;
        }

        companion object {
            const val PAYLOAD_AMOUNT = "amount"
            const val PAYLOAD_CURRENCY = "currency"
        }
    }
}
