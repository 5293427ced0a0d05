/*
 * Matches only page results with request code 69 that were not cancelled; a cancelled result gives
 * false.
 */
package com.evmemex.settings

import com.evmemex.controller.BaseController

private object IsRequestCode69 : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(result: BaseController.PageResult<*>): Boolean {
        return result.requestCode == 69 && !result.cancelled
    }
}
