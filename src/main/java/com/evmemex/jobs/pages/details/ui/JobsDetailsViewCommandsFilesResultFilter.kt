/*
 * Returns true only for page results whose request code FilesUseCase.forFiles accepts; all other
 * results give false.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.controller.BaseController
import com.evmemex.jobs.pages.details.feature.files.FilesUseCase

private object JobsDetailsViewCommandsFilesResultFilter
    : ((BaseController.PageResult<out Any>) -> Boolean) {

    override fun invoke(pageResult: BaseController.PageResult<out Any>): Boolean =
        FilesUseCase.forFiles(pageResult.requestCode)

}
