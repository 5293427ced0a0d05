/*
 * Lists the three tracking object types for the MFA mobile flow.
 */
package com.evmemex.mfa.editmobile

enum class TrackingObjectTypeOfMfa {
    SETTINGS,
    ONBOARDING,
    ENFORCE_MFA
}
