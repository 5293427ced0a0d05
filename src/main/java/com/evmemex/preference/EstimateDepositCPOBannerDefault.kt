/*
 * Boolean supplier that returns true on every call, unlike its false-returning siblings.
 */
package com.evmemex.preference

internal object EstimateDepositCPOBannerDefault : () -> Boolean {
    override fun invoke(): Boolean = true
}
