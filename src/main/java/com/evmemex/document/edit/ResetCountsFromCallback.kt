/*
 * Maps any Boolean callback to the pair (-1, -1) without invoking it.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

internal object ResetCountsFromCallback : Function<(Boolean) -> Unit, Pair<Int, Int>> {

    override fun apply(cb: (ok: Boolean) -> Unit) = -1 to -1

}
