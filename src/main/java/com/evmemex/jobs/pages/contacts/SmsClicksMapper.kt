/*
 * Maps a click, whose Unit value is ignored, to the SmsClicks tracker command.
 */
package com.evmemex.jobs.pages.contacts

private object SmsClicksMapper : (Unit) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.SmsClicks {
    override fun invoke(click: Unit) = JobContactDetailContract.JobsContactCommand.TrackerCommand.SmsClicks
}
