/*
 * Turns a Unit click into the AttachImages command, which sits directly under FilesCommand, not
 * under FabCommands as AttachPDF does.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamAttachImages
    : ((Unit) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.AttachImages) {

    override fun invoke(click: Unit): JobsDetailsContract.JobDetailsCommand.FilesCommand.AttachImages =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.AttachImages

}
