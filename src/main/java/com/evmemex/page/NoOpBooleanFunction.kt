/*
 * Discards a boolean, mapping it to Unit with no side effect.
 */
package com.evmemex.page

import io.reactivex.functions.Function
import kotlin.Unit

private object NoOpBooleanFunction : Function<Boolean, Unit> {

  override fun apply(flag: Boolean) {
    // no-op
  }
}
