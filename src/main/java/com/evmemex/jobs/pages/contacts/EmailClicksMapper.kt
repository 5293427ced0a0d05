/*
 * Maps a click, whose Unit value is ignored, to the EmailClicks tracker command.
 */
package com.evmemex.jobs.pages.contacts

private object EmailClicksMapper : (Unit) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.EmailClicks {
    override fun invoke(click: Unit) = JobContactDetailContract.JobsContactCommand.TrackerCommand.EmailClicks
}
