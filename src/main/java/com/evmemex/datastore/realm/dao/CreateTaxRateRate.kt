package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax

class CreateTaxRateRate(private val tax: MutableTax) : ((MutableTax.MutableRate) -> Unit) {
    override fun invoke(rate: MutableTax.MutableRate) {
        rate.value = 10.0
        // the first rate of a tax becomes its default
        rate.defaultRate = tax.rates.isEmpty()
    }
}
