/*
 * Boolean function object that returns false whenever it is invoked.
 */
package com.evmemex.preference

internal object HasSentSetupPaymentsOptionEmailDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
