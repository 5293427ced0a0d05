/*
 * Passes only page results that carry request code 444992 together with a SUCCESS result, and
 * rejects any other code or outcome.
 */
package com.evmemex.home

import com.evmemex.controller.BaseController

internal object RequireInfoSuccessFilter : (BaseController.PageResult<out Any>) -> Boolean {
    override fun invoke(result: BaseController.PageResult<out Any>) =
        result.requestCode == 444992 && result.result == BaseController.PageResult.Result.SUCCESS
}
