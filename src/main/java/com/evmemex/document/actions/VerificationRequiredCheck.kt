/*
 * Predicate on a VerifyAccountPayload that returns isVerificationRequired;
 * TrackEmailVerifiedAction passes it to its access check.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired

internal val VerificationRequiredCheck =
    { data: VerifyAccountPayload ->
        data.isVerificationRequired()
    }
