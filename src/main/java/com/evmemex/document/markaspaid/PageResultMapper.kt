/*
 * Wraps a controller page result with any payload type in a MarkAsPaidCommand.PageResult without
 * inspecting it.
 */
package com.evmemex.document.markaspaid

import com.evmemex.controller.BaseController

internal object PageResultMapper : (BaseController.PageResult<out Any>) -> MarkAsPaidCommand.PageResult {

    override fun invoke(pageResult: BaseController.PageResult<out Any>): MarkAsPaidCommand.PageResult {
        return MarkAsPaidCommand.PageResult(pageResult)
    }
}
