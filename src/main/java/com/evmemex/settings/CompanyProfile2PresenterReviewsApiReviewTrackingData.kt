/*
 * Fills a tracking map with the review's id and its star rating as an Int, the same two keys
 * ReviewTapped sets.
 */
package com.evmemex.settings

import com.evmemex.network.response.GetReviewsResponse

private class CompanyProfile2PresenterReviewsApiReviewTrackingData(
    private val review: GetReviewsResponse.ReviewResponse
) : Function1<MutableMap<String, Any>, Unit> {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction["review_id"] = review.id
        trackAction["rating"] = review.starRating.toInt()
    }
}
