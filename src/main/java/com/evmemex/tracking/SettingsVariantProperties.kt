/*
 * Adds the variant key and the MFA verification source to event properties, each under its own key
 * and each only when it is non-null.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.ExtraData

internal class SettingsVariantProperties(
    private val variantKey: String?,
    private val mfaVerifySource: String?
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        variantKey?.let { props["variant_key"] = it }
        mfaVerifySource?.let { props[ExtraData.OTP_SOURCE.trackingValue] = it }
    }
}
