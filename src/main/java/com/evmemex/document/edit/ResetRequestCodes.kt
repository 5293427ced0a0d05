/*
 * Maps every trigger to the request-code pair -1 to -1.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

object ResetRequestCodes : Function<Unit, Pair<Int, Int>> {
    override fun apply(trigger: Unit) = -1 to -1
}
