/*
 * Maps any Unit signal to the pair (-1, -1), ignoring its input.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

internal object ResetCountsFourth : Function<Unit, Pair<Int, Int>> {

    override fun apply(ignored: Unit) = -1 to -1

}
