/*
 * Two overloads decide whether account verification is required. The payload one needs a non-null
 * state other than NONE, and the feature one also needs write access, checked first.
 */
package com.evmemex.datastore.model.feature.payload

import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.hasWriteAccess

fun VerifyAccountPayload?.isVerificationRequired(): Boolean =
    this != null && this.state != VerifyAccountPayload.State.NONE
fun FeatureWithPayload<VerifyAccountPayload>?.isVerificationRequired(): Boolean {
    return this.hasWriteAccess && this?.payload.isVerificationRequired()
}
