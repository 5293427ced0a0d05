/*
 * Declares the suspending data operations for the enforce-MFA flow; three of the five return an
 * EnforceMfaApiResult.
 */
package com.evmemex.mfa.enforce

import com.evmemex.datastore.model.Feature
import com.evmemex.mfa.enforce.lock.EnforceMfaApiResult

interface EnforceMfaRepository {

    suspend fun enableMfaAndSync(): EnforceMfaApiResult

    suspend fun confirmPhoneNumber(): EnforceMfaApiResult

    /**
     * Returns a nullable value, so callers must handle the feature being absent.
     */
    suspend fun getMfaFeature(): Feature?

    suspend fun getUnitedSettings(): EnforceMfaApiResult

    suspend fun isConnected(): Boolean
}
