/*
 * Records job edit screen analytics through one JobTracker built for ScreenName.JOB_EDIT. The
 * details, contacts and files sub-trackers are public so other parts of the screen can use them.
 * init sets up the tracker and then sends the Presented event. Tab changes and job deletion are
 * sent as JobTracking events that carry short string ids from private enums.
 */
package com.evmemex.jobs.pages.details.feature

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobTabs
import com.evmemex.jobs.pages.details.feature.contacts.ContactsTracker
import com.evmemex.jobs.pages.details.feature.details.DetailsTracker
import com.evmemex.jobs.pages.details.feature.files.JobFilesTracker
import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.jobs.tracking.JobTracking
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction

/**
 * Each sub-tracker's default is built from the tracker argument. Passing a custom tracker
 * therefore reroutes them too, unless they are also passed in.
 */
class JobDetailsTracker(
    private val tracker: JobTracker = JobTracker(ScreenName.JOB_EDIT),
    val detailsTracker: DetailsTracker = DetailsTracker(tracker),
    val contactsTracker: ContactsTracker = ContactsTracker(tracker),
    val filesTracker: JobFilesTracker = JobFilesTracker(tracker)
) {

    fun init() {
        tracker.init()
        tracker.trackAction(TrackingAction.Presented())
    }

    /**
     * The when is exhaustive because its result is an argument. Each JobTabs value maps to its own
     * id, for example Notes sends "notes", so adding a tab requires a new branch here.
     */
    fun trackTabChanged(tab: JobTabs) = tracker.trackAction(
        JobTracking.TabTapped(
            when(tab) {
                JobTabs.Files -> TabEvents.Files
                JobTabs.Details -> TabEvents.Details
                JobTabs.Contacts -> TabEvents.Contacts
                JobTabs.Notes -> TabEvents.Notes
            }
        )
    )

    fun trackDeleteJob() = tracker.trackAction(JobTracking.ButtonTapped(Actions.Delete))

    private enum class TabEvents(override val id: String) : JobTracking.Identifier {
        Files("files"),
        Details("details"),
        Contacts("contacts"),
        Notes("notes")
    }

    private enum class Actions(override val id: String) : JobTracking.Identifier {
        Delete("delete_job")
    }

}
