/*
 * Reports whether the verify-account payload requires verification by delegating to its
 * isVerificationRequired extension.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired

private object VerificationRequiredCheck : (VerifyAccountPayload) -> Boolean {
    override fun invoke(payload: VerifyAccountPayload) =
        payload.isVerificationRequired()
}
