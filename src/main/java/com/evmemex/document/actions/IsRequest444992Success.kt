package com.evmemex.document.actions

import com.evmemex.controller.BaseController

internal object IsRequest444992Success : (BaseController.PageResult<*>) -> Boolean {
    /**
     * True only for request code 444992 with a SUCCESS result.
     */
    override fun invoke(it: BaseController.PageResult<*>) =
            it.requestCode == 444992 && it.result == BaseController.PageResult.Result.SUCCESS
}
