/*
 * Wraps any page result, whatever its payload type, in a files Result command; the request code is
 * not checked here, and JobsDetailsViewCommandsFilesResultFilter holds that check.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.controller.BaseController
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsFilesResult
    : ((BaseController.PageResult<out Any>) -> JobsDetailsContract.JobDetailsCommand.FilesCommand.Result) {

    override fun invoke(pageResult: BaseController.PageResult<out Any>): JobsDetailsContract.JobDetailsCommand.FilesCommand.Result =
        JobsDetailsContract.JobDetailsCommand.FilesCommand.Result(pageResult)

}
