/*
 * Treats every variant except OFF, including CONTROL and NOT_APPLICABLE, as enabled.
 */
package com.evmemex.datastore.model.feature.payload

fun AccountOwnerOnboardingPayload.isEnabled(): Boolean {
    return this.variant != AccountOwnerOnboardingPayload.Variant.OFF
}
