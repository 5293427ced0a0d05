/*
 * Turns a phone number into a DeeplinkCommand tagged ContactType.Phone; sms builds the same
 * command from the same string, so only the tag separates calling from texting.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewContactsCommandStreamPhone
    : ((String) -> JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand) {

    override fun invoke(phoneNumber: String): JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand =
        JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(phoneNumber, JobsDetailsContract.ContactType.Phone)

}
