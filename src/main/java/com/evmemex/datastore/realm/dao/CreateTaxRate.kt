/*
 * Appends a new rate to a tax, initialised by CreateTaxRateRate, which is built before this add
 * runs.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax

object CreateTaxRate : ((MutableTax) -> Unit) {
    override fun invoke(tax: MutableTax) {
        (tax.rates as MutableList<Tax.Rate>).add(Tax.Rate.newInstance(CreateTaxRateRate(tax)))
    }
}
