/*
 * Reports button taps on the job-creation screen through a JobTracker bound to
 * ScreenName.JOB_CREATE. Each track method wraps one private CreateAction identifier in
 * JobTracking.ButtonTapped and passes it to trackAction. The caller gets back the Disposable from
 * that call. init only forwards to the tracker's own init.
 */
package com.evmemex.jobs.pages.create.feature

import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.jobs.tracking.JobTracking
import com.evmemex.tracking.ScreenName

import io.reactivex.disposables.Disposable

/**
 * The tracker defaults to one for the JOB_CREATE screen; passing a different JobTracker changes
 * where every event below is sent.
 */
class JobCreateTracker(
    private val tracker: JobTracker = JobTracker(ScreenName.JOB_CREATE)) {

    fun init() {
        return tracker.init()
    }

    /**
     * The id strings are the values reported for each tap; note that NextClicked is reported as
     * job_created.
     */
    private enum class CreateAction(override val id: String) : JobTracking.Identifier {
        Client("add_client"),
        ClearClient("clear_client"),
        AddLocation("add_location"),
        DeleteLocation("delete_location"),
        NextClicked("job_created")
    }

    fun trackAddClientClicked() : Disposable {
        return tracker.trackAction(JobTracking.ButtonTapped(
            CreateAction.Client)
        )
    }

    fun trackAddLocationClicked() : Disposable {
        return tracker.trackAction(JobTracking.ButtonTapped(
            CreateAction.AddLocation)
        )
    }

    fun trackRemoveLocationClicked() : Disposable {
        return tracker.trackAction(JobTracking.ButtonTapped(
            CreateAction.DeleteLocation)
        )
    }

    fun trackClearClient() : Disposable {
        return tracker.trackAction(JobTracking.ButtonTapped(
            CreateAction.ClearClient)
        )
    }

    fun trackNextClicked() : Disposable {
        return tracker.trackAction(JobTracking.ButtonTapped(
            CreateAction.NextClicked)
        )
    }
}
