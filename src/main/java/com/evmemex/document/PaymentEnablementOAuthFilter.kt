/*
 * Passes only page results whose request code is 6, so results for other requests are dropped.
 */
package com.evmemex.document

import com.evmemex.controller.BaseController

import io.reactivex.functions.Predicate

internal object PaymentEnablementOAuthFilter :
    Predicate<BaseController.PageResult<String>> {
    override fun test(t: BaseController.PageResult<String>) =
        t.requestCode == 6
}
