/*
 * Gson-mapped review summary: an overall star average, five category averages and a review count,
 * with Ratings deriving display values from the raw doubles.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class GetReviewsSummaryResponse(

        @SerializedName("ratings")
        val ratings: Ratings,
        @SerializedName("statistics")
        val statistics: Statistics
) {

    data class Ratings(
            @SerializedName("star_rating")
            val star: Double,
            @SerializedName("structured_ratings")
            val structured: StructuredRatings
    ) {

        /**
         * Formats with one decimal in the default locale, so 4.26 shows as 4.3, or 4,3 where the
         * locale uses a comma separator.
         */
        val formattedStarRating: String get() = String.format("%.1f", star.toFloat())

        /**
         * Each normalized getter scales its category by ten and truncates toward zero; for example
         * 4.37 becomes 43.7, then 43.
         */
        val normalizedCommunication: Int get() = (structured.communication * 10).toInt()
        val normalizedPunctuality: Int get() = (structured.punctuality * 10).toInt()
        val normalizedProfessionalism: Int get() = (structured.professionalism * 10).toInt()
        val normalizedQuality: Int get() = (structured.quality * 10).toInt()
        val normalizedValue: Int get() = (structured.value * 10).toInt()

        data class StructuredRatings(
                @SerializedName("communication_rating")
                val communication: Double,
                @SerializedName("punctuality_rating")
                val punctuality: Double,
                @SerializedName("professionalism_rating")
                val professionalism: Double,
                @SerializedName("quality_rating")
                val quality: Double,
                @SerializedName("value_rating")
                val value: Double
        )
    }

    /**
     * numbers holds the total review count read from number_of_reviews.
     */
    data class Statistics(
            @SerializedName("number_of_reviews")
            val numbers: Long
    )
}
