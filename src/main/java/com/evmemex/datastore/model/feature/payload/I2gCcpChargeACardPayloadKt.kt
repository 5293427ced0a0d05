/*
 * Maps each charge-a-card variant to an applicability flag; because the `when` is exhaustive, any
 * newly added variant fails to compile until it is assigned.
 */
package com.evmemex.datastore.model.feature.payload

fun I2gCcpChargeACardPayload.isApplicable(): Boolean =
    when (this.variant) {
        I2gCcpChargeACardPayload.Variant.NEW_ADYEN_USERS,
        I2gCcpChargeACardPayload.Variant.STRIPE_MIGRATED_USERS,
        -> true

        I2gCcpChargeACardPayload.Variant.STRIPE_USERS_NOT_MIGRATED,
        I2gCcpChargeACardPayload.Variant.NOT_APPLICABLE,
        -> false
    }
