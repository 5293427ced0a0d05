/*
 * Turns a role string into a RoleSelected tracker command, as a (String) -> command function
 * object.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand

object JobsContactControllerViewModelTrackingCommandStreamRoleSelected: (String) -> JobsContactCommand.TrackerCommand.RoleSelected {
    /**
     * The role is passed through unchanged, and a new RoleSelected is built on each call.
     */
    override fun invoke(role: String): JobsContactCommand.TrackerCommand.RoleSelected {
        return JobsContactCommand.TrackerCommand.RoleSelected(role)
    }
}
