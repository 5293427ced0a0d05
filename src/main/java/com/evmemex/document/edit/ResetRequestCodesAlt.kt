/*
 * Same reset as ResetRequestCodes: every trigger yields -1 to -1.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

object ResetRequestCodesAlt : Function<Unit, Pair<Int, Int>> {
    override fun apply(trigger: Unit) = -1 to -1
}
