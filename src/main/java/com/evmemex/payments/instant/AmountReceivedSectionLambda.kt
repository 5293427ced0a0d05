/*
 * No-op callback that accepts a string and discards it.
 */
package com.evmemex.payments.instant

internal object AmountReceivedSectionLambda : (String) -> Unit {
  override fun invoke(value: String) {}
}
