/*
 * Replaces the company's sub-industries in mutable settings with the keys of the chosen
 * industries.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.MutableSettings

internal class SetSubIndustries(private val newIndustries: List<Industry>) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // An empty selection stores an empty list, which clears earlier choices.
        settings.content.companyInfo.subIndustries =
                newIndustries.map {
                    it.key
                }.toMutableList()
    }
}
