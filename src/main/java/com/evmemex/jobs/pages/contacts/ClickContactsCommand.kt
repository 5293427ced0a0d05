/*
 * Turns a Unit trigger into an OpenContact command that carries the controller's pick-contact
 * request code.
 */
package com.evmemex.jobs.pages.contacts

internal object ClickContactsCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.OpenContact {
    override fun invoke(v: Unit): JobContactDetailContract.JobsContactCommand.OpenContact {
        return JobContactDetailContract.JobsContactCommand.OpenContact(

            JobsContactController.REQUEST_CODE_PICK_CONTACT
        )
    }
}
