/*
 * Gson-mapped shape of a reviews list payload. Each review carries its reviewer, an optional
 * invoice reference and optional per-category ratings that reuse the summary response's
 * StructuredRatings type.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GetReviewsResponse(
        @SerializedName("reviews")
        val reviews: List<ReviewResponse>
) {

    /**
     * invoice and structuredRatings are nullable, so a review may come without either, while
     * structureCoerced mirrors the structured_ratings_coerced flag exactly as sent.
     */
    data class ReviewResponse(
            @SerializedName("created_time")
            val createdTime: Date,
            @SerializedName("id")
            val id: String,
            @SerializedName("comment")
            val comment: String,
            @SerializedName("star_rating")
            val starRating: Float,
            @SerializedName("reviewer")
            val reviewer: ReviewerResponse,
            @SerializedName("invoice")
            val invoice: ReviewedInvoiceResponse?,
            @SerializedName("structured_ratings")
            val structuredRatings: GetReviewsSummaryResponse.Ratings.StructuredRatings?,
            @SerializedName("structured_ratings_coerced")
            val structureCoerced: Boolean
    ) {

        data class ReviewerResponse(
                @SerializedName("client_id")
                val clientId: String,
                @SerializedName("name")
                val clientName: String
        )

        /**
         * The JSON number field is mapped to name, so name holds the invoice number rather than a
         * descriptive title.
         */
        data class ReviewedInvoiceResponse(
                @SerializedName("invoice_id")
                val invoiceId: String,
                @SerializedName("number")
                val name: String
        )
    }
}
