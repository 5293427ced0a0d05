/*
 * Turns a Unit trigger into the Exit command object and ignores the input.
 */
package com.evmemex.jobs.pages.contacts

internal object ExitCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.Exit {
    override fun invoke(v: Unit): JobContactDetailContract.JobsContactCommand.Exit {

        return JobContactDetailContract.JobsContactCommand.Exit
    }
}
