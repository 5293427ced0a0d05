/*
 * Turns an email address into a DeeplinkCommand tagged ContactType.Email; phone and sms use the
 * same command type, so this tag is what tells them apart.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewContactsCommandStreamEmail
    : ((String) -> JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand) {

    override fun invoke(email: String): JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand =
        JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand(email, JobsDetailsContract.ContactType.Email)

}
