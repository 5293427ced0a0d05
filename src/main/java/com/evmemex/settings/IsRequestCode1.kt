package com.evmemex.settings

import com.evmemex.controller.BaseController

private object IsRequestCode1 : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(it: BaseController.PageResult<*>): Boolean {
        // Matches request code 1 only when the page was not cancelled.
        return it.requestCode == 1 && !it.cancelled
    }
}
