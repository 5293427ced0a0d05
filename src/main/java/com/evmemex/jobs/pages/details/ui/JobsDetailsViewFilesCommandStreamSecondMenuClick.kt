package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase

/**
 * Counterpart of JobsDetailsViewFilesCommandStreamFirstMenuClick; swapping the wrappers would send selections
 * to the other menu's handling.
 */
private object JobsDetailsViewFilesCommandStreamSecondMenuClick
    : ((FilesUseCase.MenuSelection) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.SecondMenuClick) {

    override fun invoke(menuSelection: FilesUseCase.MenuSelection): JobsDetailsContract.JobDetailsCommand.FilesCommand.SecondMenuClick =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.SecondMenuClick(menuSelection)

}
