/*
 * Fills an applied tax with the tax's server id and the given rate or, when that is null, the
 * tax's default rate.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Tax

internal class RealmGenericDocumentDaoAddItemTaxAppliedTax (private val tax: Tax, private val taxRate: Double?) : (MutableDocument.MutableContent.MutableItem.MutableAppliedTax) -> Unit {
    override fun invoke(appliedTax: MutableDocument.MutableContent.MutableItem.MutableAppliedTax) {
        appliedTax.taxId = tax.serverId
        // first throws when no rate is default.
        appliedTax.rate = taxRate ?: tax.rates.first { rate -> rate.defaultRate }.value
    }
}
