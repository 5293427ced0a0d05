/*
 * Extends Variant rather than the payload, so callers pass payload.variant. The four screen
 * variants give true, CONTROL and NOT_APPLICABLE give false, and the exhaustive `when` forces any
 * new constant to be classified.
 */
package com.evmemex.datastore.model.feature.payload

fun PaymentsAsDefaultPayload.Variant.isEnabled(): Boolean =
    when (this) {
        PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_NEW_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_EXISTING_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_NEW_VALUE_SCREEN,
        PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_EXISTING_VALUE_SCREEN,
        -> true

        PaymentsAsDefaultPayload.Variant.CONTROL,
        PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE,
        -> false
    }
