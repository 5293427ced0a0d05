/*
 * Maps each Unit emission, such as a click, to the None marker.
 */
package com.evmemex.expenses

import com.evmemex.rx.None
import io.reactivex.functions.Function
import kotlin.Unit

internal object BindUnitToNone : Function<Unit, None> {
    override fun apply(click: Unit): None = None
}
