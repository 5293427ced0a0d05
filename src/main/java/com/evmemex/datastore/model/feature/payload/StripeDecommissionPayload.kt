/*
 * Holds the Gson-parsed payload for a Stripe decommission notice. It carries a date, a message
 * level, a formatted fee text, and enum keys for the canvas title, the subtitle and a list of
 * legal texts. Every field is nullable, so a key missing from the JSON leaves its property null,
 * and callers must check before use.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess

data class StripeDecommissionPayload(
    @SerializedName("date") val date: DateTimeZoneLess?,
    @SerializedName("message_level") val messageLevel: MessageLevel?,
    @SerializedName("transaction_fee_formatted_amount") val transactionFeeFormattedAmount: String?,
    @SerializedName("canvas_subtitle") val canvasSubtitle: CanvasSubtitle?,
    @SerializedName("canvas_title") val canvasTitle: CanvasTitle?,
    @SerializedName("canvas_terms_and_conditions") val canvasTermsAndConditions: List<CanvasTermsAndConditions>?
) {

    enum class MessageLevel {
        @SerializedName("hard") HARD,
        @SerializedName("medium") MEDIUM
    }

    /**
     * Only the SerializedName strings are matched against the JSON, so these constant names can
     * differ from the keys they parse.
     */
    enum class CanvasTermsAndConditions {
        @SerializedName("STRIPE_MIGRATION_CANVAS_LEGAL_INSTANT_TRANSFERS") LEGAL_INSTANT_TRANSFERS,
        @SerializedName(
            "STRIPE_MIGRATION_CANVAS_LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES"
        )
        LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
    }

    enum class CanvasTitle {
        @SerializedName("STRIPE_MIGRATION_CANVAS_HEADER") HEADER
    }

    enum class CanvasSubtitle {
        @SerializedName("STRIPE_MIGRATION_CANVAS_SUBTITLE_INSTANT_TRANSFERS") SUBTITLE_INSTANT_TRANSFERS,
        @SerializedName(
            "STRIPE_MIGRATION_CANVAS_SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES"
        )
        SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
    }

}
