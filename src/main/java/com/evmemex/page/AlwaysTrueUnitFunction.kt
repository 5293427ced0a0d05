/*
 * Maps every Unit signal to true, ignoring the signal itself.
 */
package com.evmemex.page

import io.reactivex.functions.Function
import kotlin.Unit

private object AlwaysTrueUnitFunction : Function<Unit, Boolean> {

  override fun apply(signal: Unit) = true

}
