/*
 * Sealed result with a single outcome, the Success singleton object.
 */
package com.evmemex.mfa.enforce.lock

sealed class EnforceMfaResult {
    object Success: EnforceMfaResult()
}
