package com.evmemex.settings

import com.evmemex.controller.BaseController

private object IsRequestCode3 : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(it: BaseController.PageResult<*>): Boolean {
        // Accepts results with request code 3 unless the page was cancelled.
        return it.requestCode == 3 && !it.cancelled
    }
}
