/*
 * Removes the given tax server id from this tax's accumulativeOf entries.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax

class DeleteTaxAccumulation(private val taxServerId: String) : ((MutableTax) -> Unit) {
    override fun invoke(tax: MutableTax) {
        tax.accumulativeOf.remove(taxServerId)
    }
}
