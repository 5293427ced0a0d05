/*
 * Predicate that passes a page result only when it was not cancelled.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.controller.BaseController

private object NotCancelled : (BaseController.PageResult<Unit>) -> Boolean {

    override operator fun invoke(pageResult: BaseController.PageResult<Unit>) = !pageResult.cancelled
}
