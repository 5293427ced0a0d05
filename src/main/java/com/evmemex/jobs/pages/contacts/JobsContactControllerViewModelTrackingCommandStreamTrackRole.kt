/*
 * Maps a Boolean expansion state to the TrackRole tracker command, as a (Boolean) -> command
 * function object.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand

object JobsContactControllerViewModelTrackingCommandStreamTrackRole: (Boolean) -> JobsContactCommand.TrackerCommand.TrackRole {
    /**
     * The expanded flag is not read: true and false both yield the same TrackRole value.
     */
    override fun invoke(expanded: Boolean): JobsContactCommand.TrackerCommand.TrackRole {
        return JobsContactCommand.TrackerCommand.TrackRole
    }
}
