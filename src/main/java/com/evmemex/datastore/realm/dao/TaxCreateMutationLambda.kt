/*
 * Adds a new tax to the company settings. First it makes the tax auto-apply when it is the first
 * one, and it makes sure the tax has a default rate.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax

internal class TaxCreateMutationLambda(private val tax: MutableTax) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // This check runs before the add below, so only a tax added to an empty list becomes
        // auto-applied.
        if (settings.content.companySettings.taxes.isEmpty()) {
            tax.autoApply = true
        }
        // Make sure the tax has exactly one default rate to start from
        if (tax.rates.isEmpty()) {
            (tax.rates as MutableList<Tax.Rate>).add(Tax.Rate.newInstance {
                value = 10.0
                defaultRate = true
            })
        } else if (tax.rates.none { it.defaultRate }) {
            (tax.rates.first() as MutableTax.MutableRate).defaultRate = true
        }
        (settings.content.companySettings.taxes as MutableList<MutableTax>).add(tax)
    }
}
