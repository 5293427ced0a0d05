/*
 * Returns a page result's data when it is a String, otherwise null.
 */
package com.evmemex.settings

import com.evmemex.controller.BaseController

private object ExtractStringData : (BaseController.PageResult<*>) -> String? {
    override fun invoke(result: BaseController.PageResult<*>): String? {
        return result.data as? String
    }
}
