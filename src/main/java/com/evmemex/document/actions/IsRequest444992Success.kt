/*
 * Matches a page result only when its request code is 444992 and its result is SUCCESS; any other
 * pairing is rejected.
 */
package com.evmemex.document.actions

import com.evmemex.controller.BaseController

internal object IsRequest444992Success : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(pageResult: BaseController.PageResult<*>) =
            pageResult.requestCode == 444992 && pageResult.result == BaseController.PageResult.Result.SUCCESS
}
