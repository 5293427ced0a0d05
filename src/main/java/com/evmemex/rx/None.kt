/*
 * Empty Optional singleton whose value getter delegates to Absent.value.
 */
package com.evmemex.rx

object None : Optional<Nothing>() {
  override val value: Nothing
    get() = Absent.value

  override fun toString() = "None"
}
