/*
 * Matches a page result whose request code is 63664, 63665 or 63666, whether it succeeded or not.
 */
package com.evmemex.document.actions

import com.evmemex.controller.BaseController

internal object IsSendDocumentResult : (BaseController.PageResult<*>) -> Boolean {
    override fun invoke(pageResult: BaseController.PageResult<*>) =
            pageResult.requestCode in arrayOf(63664, 63665, 63666)
}
