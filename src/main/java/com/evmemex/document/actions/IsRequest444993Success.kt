package com.evmemex.document.actions

import com.evmemex.controller.BaseController

internal object IsRequest444993Success : (BaseController.PageResult<*>) -> Boolean {
    /**
     * True only when request code 444993 returned SUCCESS; any other result is rejected.
     */
    override fun invoke(it: BaseController.PageResult<*>) =
            it.requestCode == 444993 && it.result == BaseController.PageResult.Result.SUCCESS
}
