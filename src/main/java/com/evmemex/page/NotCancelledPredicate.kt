/*
 * Lets a page result through only when it was not cancelled, for filtering result streams.
 */
package com.evmemex.page

import com.evmemex.controller.BaseController
import io.reactivex.functions.Predicate

private object NotCancelledPredicate : Predicate<BaseController.PageResult<Unit>> {
    override fun test(result: BaseController.PageResult<Unit>): Boolean {
        return !result.cancelled
    }
}
