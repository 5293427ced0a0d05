/*
 * Adapts the verify-account payload's isVerificationRequired check into a plain function for use
 * in stream mapping.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired

internal object VerificationRequirement : (VerifyAccountPayload) -> Boolean {
    override fun invoke(payload: VerifyAccountPayload): Boolean = payload.isVerificationRequired()
}
