/*
 * Boolean supplier that always returns false when it is invoked.
 */
package com.evmemex.preference

internal object HasShownFirstTaskListAfterOnboardingDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
