/*
 * Only SUPPORT_LINK counts as enabled; CONTROL and NOT_APPLICABLE return false.
 */
package com.evmemex.datastore.model.feature.payload

fun EnableAccountDeletePayload.isFeatureEnabled(): Boolean =
    this.variant == EnableAccountDeletePayload.Variant.SUPPORT_LINK
