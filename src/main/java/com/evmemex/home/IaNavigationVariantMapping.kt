/*
 * Tags the tracking context data with the IA_NAVIGATION variant under the VARIANT_KEY entry,
 * replacing any earlier value stored under that key.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.InputIdentifier.VariantKey

internal object IaNavigationVariantMapping : (MutableMap<String, Any>) -> Unit {
    override fun invoke(contextData: MutableMap<String, Any>) {
        contextData[ExtraData.VARIANT_KEY.trackingValue] = VariantKey.IA_NAVIGATION.trackingValue
    }
}
