/*
 * Sealed set of four singleton outcomes for an enforce-MFA API call.
 */
package com.evmemex.mfa.enforce.lock

sealed class EnforceMfaApiResult {
    object Offline: EnforceMfaApiResult()
    object Success: EnforceMfaApiResult()
    object ApiError: EnforceMfaApiResult()
    object NoAction: EnforceMfaApiResult()
}
