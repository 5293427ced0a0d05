/*
 * Predicate over a page result that ignores its input and accepts every result.
 */
package com.evmemex.document.actions

import com.evmemex.controller.BaseController

internal object AlwaysTrue : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(pageResult: BaseController.PageResult<*>) = true
}
