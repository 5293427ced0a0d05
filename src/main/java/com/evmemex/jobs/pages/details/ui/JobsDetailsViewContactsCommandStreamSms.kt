/*
 * Turns a phone number into a DeeplinkCommand tagged ContactType.Sms; the phone mapping takes the
 * same string, so only this tag separates texting from calling.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewContactsCommandStreamSms
    : ((String) -> JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand) {

    override fun invoke(phoneNumber: String): JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand =
        JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(phoneNumber, JobsDetailsContract.ContactType.Sms)

}
