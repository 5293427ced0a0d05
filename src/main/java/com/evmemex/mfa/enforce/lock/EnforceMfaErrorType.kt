/*
 * Error kinds; only ERROR_TYPE_OFFLINE sets the tracker's is_offline property to true.
 */
package com.evmemex.mfa.enforce.lock

enum class EnforceMfaErrorType {
    ERROR_TYPE_OFFLINE,
    ERROR_TYPE_API,
    NONE,
}
