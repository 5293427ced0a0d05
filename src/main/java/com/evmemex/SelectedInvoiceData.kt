/*
 * Unwraps a page result to the string data it carries and returns that string as it is.
 */
package com.evmemex

import com.evmemex.controller.BaseController

internal object SelectedInvoiceData : Function1<BaseController.PageResult<String>, String> {

    override fun invoke(from: BaseController.PageResult<String>): String = from.data

}
