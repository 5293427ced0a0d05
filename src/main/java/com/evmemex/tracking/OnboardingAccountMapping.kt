/*
 * Records whether the user is new, the account template type and account ownership, plus an
 * optional variant key.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.VariantKey

internal class OnboardingAccountMapping(
    private val newUser: Boolean,
    private val accountTemplateType: String?,
    private val accountOwner: Boolean,
    private val variantKey: VariantKey?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["new_user"] = newUser
        properties["account_template_type"] = accountTemplateType
        properties["account_owner"] = accountOwner
        // Only this key is skipped when null; a null template type is still stored.
        variantKey?.let { properties[InputIdentifier.ExtraData.VARIANT_KEY.trackingValue] = it.trackingValue }
    }

}
