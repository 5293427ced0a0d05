/*
 * Zero-argument Boolean supplier that returns false on each call.
 */
package com.evmemex.preference

internal object HasShownFirstHomeScreenAfterOnboardingDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
