/*
 * Maps any trigger to the pair (isPartial, true), marking the stored partial flag as saved.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

internal class PartialPairMapper(
  private val isPartial: Boolean
) : Function<Unit, Pair<Boolean, Boolean>> {

  override fun apply(unit: Unit): Pair<Boolean, Boolean> = isPartial to true
}
