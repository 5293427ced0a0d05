/*
 * Returns the payload's isVerificationRequired result; no email-specific field is read here.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired

private object VerifyEmailRequiredCheck : (VerifyAccountPayload) -> Boolean {
    override fun invoke(payload: VerifyAccountPayload) =
        payload.isVerificationRequired()
}
