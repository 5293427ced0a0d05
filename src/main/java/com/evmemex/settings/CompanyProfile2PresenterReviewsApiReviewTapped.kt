/*
 * Handles a tap on a review row. It tracks the tap with the review's id and its star rating as an
 * Int, then sends a navigation event to that review's details page.
 */
package com.evmemex.settings

import com.evmemex.network.response.GetReviewsResponse
import com.evmemex.rx.Bus
import com.evmemex.tracking.TrackingAction

private class CompanyProfile2PresenterReviewsApiReviewTapped(
    private val presenter: CompanyProfile2.Presenter,
    private val review: GetReviewsResponse.ReviewResponse
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        presenter.reviewItemsTracking.trackAction(
            TrackingAction.Tapped()
        ) {
            this["review_id"] = review.id
            this["rating"] = review.starRating.toInt()
        }

        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                ReviewDetails.Controller.create(review.id)
            )
        )
    }
}
