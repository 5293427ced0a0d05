/*
 * Maps every Unit signal to false, ignoring the signal itself.
 */
package com.evmemex.page

import io.reactivex.functions.Function
import kotlin.Unit

private object AlwaysFalseUnitFunction : Function<Unit, Boolean> {

  override fun apply(signal: Unit) = false

}
