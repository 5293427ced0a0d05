package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.datastore.model.feature.payload.isAdaEnable

/**
 * Predicate that hands a VariantPayload to isAdaEnable. AdaChatEnabled passes this object as a
 * function value to hasWriteAccessWithPayload.
 */
internal object AdaChatEnabledPayload : (VariantPayload) -> Boolean {
    override fun invoke(variantPayload: VariantPayload): Boolean = variantPayload.isAdaEnable()
}
