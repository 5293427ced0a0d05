/*
 * Stores the chosen industry's key, not the industry object, as the company's industry in mutable
 * settings.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.MutableSettings

internal class SetIndustry(private val newIndustry: Industry) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        settings.content.companyInfo.industry = newIndustry.key
    }
}
