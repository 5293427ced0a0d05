/*
 * Handles the review opt-out toggle in two steps. It records a toggle-tapped tracking event
 * carrying the new value, then queues a background job that carries the same value.
 */
package com.evmemex.settings

import com.evmemex.settings.job.PutReviewSettingsJob
import com.evmemex.tracking.TrackingAction

private class CompanyProfile2PresenterReviewsApiOptOutToggled(
    private val presenter: CompanyProfile2.Presenter
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {

        presenter.trackAction(
            TrackingAction.ToggleTapped(
                "opt_out_payment_review",
                value
            )
        )

        // Tracking happens first, so the event is recorded before the job is even queued.
        presenter.jobManager.addJobInBackground(
            PutReviewSettingsJob(value)
        )
    }
}
