/*
 * Turns a menu item click into the DeleteJob command; the item is never read, so any item gives
 * the same command.
 */
package com.evmemex.jobs.pages.details.ui

import android.view.MenuItem
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsDeleteJob
    : ((MenuItem) -> JobsDetailsContract.JobDetailsCommand.DeleteJob) {

    override fun invoke(menuItem: MenuItem): JobsDetailsContract.JobDetailsCommand.DeleteJob =
        JobsDetailsContract.JobDetailsCommand.DeleteJob

}
