/*
 * Saves the chosen years-in-business answer to the post-purchase info in mutable settings,
 * overwriting any earlier value.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.MutableSettings

internal class SetYearsInBusiness(private val years: String) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        settings.content.postPurchaseInfo.yearsInBusiness = years
    }
}
