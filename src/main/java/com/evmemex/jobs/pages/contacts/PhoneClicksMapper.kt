/*
 * Maps a click, whose Unit value is ignored, to the PhoneClicks tracker command.
 */
package com.evmemex.jobs.pages.contacts

private object PhoneClicksMapper : (Unit) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.PhoneClicks {
    override fun invoke(click: Unit) = JobContactDetailContract.JobsContactCommand.TrackerCommand.PhoneClicks
}
