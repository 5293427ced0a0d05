/*
 * Turns a Unit click into AttachPDF, which sits under FilesCommand.FabCommands unlike
 * AttachImages; the click value itself is never read.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewFilesCommandStreamAttachPdf
    : ((Unit) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.FabCommands.AttachPDF) {

    override fun invoke(click: Unit): JobsDetailsContract.JobDetailsCommand.FilesCommand.FabCommands.AttachPDF =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.FabCommands.AttachPDF

}
