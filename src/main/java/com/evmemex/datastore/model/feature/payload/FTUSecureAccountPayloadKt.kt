/*
 * Only SECURE_YOUR_ACCOUNT is enabled; CONTROL and NOT_APPLICABLE return false.
 */
package com.evmemex.datastore.model.feature.payload

fun FTUSecureAccountPayload.isEnabled(): Boolean {
    return this.variant == FTUSecureAccountPayload.Variant.SECURE_YOUR_ACCOUNT
}
