/*
 * Zero-argument function object that answers false whenever it is called.
 */
package com.evmemex.preference

internal object IaNavOnboardingBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
