/*
 * Turns a Unit event into the DismissAttachMenu command; every emission gives the same value, so
 * repeated events produce repeated identical commands.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamDismissAttachMenu
    : ((Unit) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.DismissAttachMenu) {

    override fun invoke(event: Unit): JobsDetailsContract.JobDetailsCommand.FilesCommand.DismissAttachMenu =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.DismissAttachMenu

}
