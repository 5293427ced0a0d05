package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase

/**
 * Same MenuSelection type as JobsDetailsViewFilesCommandStreamSecondMenuClick; only the FirstMenuClick wrapper
 * tells the two menus apart.
 */
private object JobsDetailsViewFilesCommandStreamFirstMenuClick
    : ((FilesUseCase.MenuSelection) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.FirstMenuClick) {

    override fun invoke(menuSelection: FilesUseCase.MenuSelection): JobsDetailsContract.JobDetailsCommand.FilesCommand.FirstMenuClick =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.FirstMenuClick(menuSelection)

}
