/*
 * Gives the page result's data if it is a String; any other value, or null, yields null.
 */
package com.evmemex.settings

import com.evmemex.controller.BaseController

private object ExtractStringPayload : (BaseController.PageResult<*>) -> String? {
    override fun invoke(result: BaseController.PageResult<*>): String? {
        return result.data as? String
    }
}
