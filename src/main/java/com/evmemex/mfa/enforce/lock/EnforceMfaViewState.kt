/*
 * Screen states: Idle, Loading, or Error carrying the error type that occurred.
 */
package com.evmemex.mfa.enforce.lock

sealed class EnforceMfaViewState {
    object Idle: EnforceMfaViewState()
    object Loading: EnforceMfaViewState()
    class Error(val type: EnforceMfaErrorType): EnforceMfaViewState()
}
