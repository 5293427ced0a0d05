/*
 * Unpacks a dialog result pair into a DialogResult command, with the pair's Boolean first and its
 * dialog source second.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.create.ui.ConfirmationDialogHelper
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsDialogResult
    : ((Pair<Boolean, ConfirmationDialogHelper.DialogSource>) -> JobsDetailsContract.JobDetailsCommand.DialogResult) {

    // The pair's order carries the meaning, so swapping first and second would not compile against
    // these types.
    override fun invoke(dialogResult: Pair<Boolean, ConfirmationDialogHelper.DialogSource>): JobsDetailsContract.JobDetailsCommand.DialogResult =
        JobsDetailsContract.JobDetailsCommand.DialogResult(dialogResult.first, dialogResult.second)

}
