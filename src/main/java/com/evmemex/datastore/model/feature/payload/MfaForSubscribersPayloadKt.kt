/*
 * True for every variant except DISABLED, so any added variant counts as enabled.
 */
package com.evmemex.datastore.model.feature.payload

fun MfaForSubscribersPayload.isFeatureEnabled(): Boolean =
    this.variant != MfaForSubscribersPayload.Variant.DISABLED
