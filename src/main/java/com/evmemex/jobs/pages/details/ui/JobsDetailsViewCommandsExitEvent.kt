/*
 * Turns each Unit exit event into the single ExitEvent command value, so every emission gives the
 * same command.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsExitEvent
    : ((Unit) -> JobsDetailsContract.JobDetailsCommand.ExitEvent) {

    override fun invoke(event: Unit): JobsDetailsContract.JobDetailsCommand.ExitEvent =
        JobsDetailsContract.JobDetailsCommand.ExitEvent

}
