/*
 * Maps a Unit click to the ChooseContact tracker command, as a (Unit) -> command function object.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand

object JobsContactControllerViewModelTrackingCommandStreamChooseContact: (Unit) -> JobsContactCommand.TrackerCommand.ChooseContact {
    /**
     * The click carries no data, so each call returns the same ChooseContact value.
     */
    override fun invoke(click: Unit) : JobsContactCommand.TrackerCommand.ChooseContact =
        JobsContactCommand.TrackerCommand.ChooseContact
}
