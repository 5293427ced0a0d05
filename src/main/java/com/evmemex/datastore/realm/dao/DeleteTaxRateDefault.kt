/*
 * Sets the given rate's defaultRate flag to true; other rates are untouched.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax

object DeleteTaxRateDefault : ((MutableTax.MutableRate) -> Unit) {
    override fun invoke(rate: MutableTax.MutableRate) {
        rate.defaultRate = true
    }
}
