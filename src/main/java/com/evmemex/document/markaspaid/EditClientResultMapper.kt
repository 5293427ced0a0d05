/*
 * Unwraps a page-result command into the page result it carries, with no filtering or conversion.
 */
package com.evmemex.document.markaspaid

import com.evmemex.controller.BaseController

internal object EditClientResultMapper : (MarkAsPaidCommand.PageResult) -> BaseController.PageResult<*> {
    override fun invoke(command: MarkAsPaidCommand.PageResult): BaseController.PageResult<*> = command.result
}
