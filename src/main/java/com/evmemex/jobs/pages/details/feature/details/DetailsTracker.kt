/*
 * Reports taps on the job details location and date controls to the injected JobTracker. Each
 * method wraps one fixed DetailsActions id in a ButtonTapped event and returns the Disposable from
 * trackAction to the caller.
 */
package com.evmemex.jobs.pages.details.feature.details

import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.jobs.tracking.JobTracking

import io.reactivex.disposables.Disposable

class DetailsTracker(private val tracker: JobTracker) {

    /**
     * These id strings are what trackAction receives to tell the events apart. The enum is
     * private, so only the six methods below can emit them.
     */
    private enum class DetailsActions(override val id: String) : JobTracking.Identifier {
        AddLocation("add_location"),
        DeleteLocation("delete_location"),
        StartDate("start_date"),
        EndDate("end_date"),
        DeleteStartDate("delete_start_date"),
        DeleteEndDate("delete_end_date")
    }

    fun trackAddLocationClicked(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.AddLocation))

    fun trackRemoveLocationClicked(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.DeleteLocation))

    fun trackAddStartDate(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.StartDate))

    fun trackAddEndDate(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.EndDate))

    fun trackDeleteStartDate(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.DeleteStartDate))

    fun trackDeleteEndDate(): Disposable =
        tracker.trackAction(JobTracking.ButtonTapped(DetailsActions.DeleteEndDate))
}
