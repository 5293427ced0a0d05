/*
 * A dismiss callback that does nothing when invoked, shared as one singleton.
 */
package com.evmemex.payments.i2gmoney.instantpayout

/**
 * No-op dismiss action.
 */
internal object InstantPayoutDismissHandlerAction : () -> Unit {
    override fun invoke() {}
}
