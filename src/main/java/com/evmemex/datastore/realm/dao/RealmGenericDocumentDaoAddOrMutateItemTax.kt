/*
 * Sets the rate on the first applied tax whose tax id equals the server id, and leaves the item
 * unchanged when none matches.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class RealmGenericDocumentDaoAddOrMutateItemTax(private val taxRate: Double, private val taxServerId: String?) :
        (MutableDocument.MutableContent.MutableItem) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        item.appliedTaxes.find { it.taxId == taxServerId }?.apply {
            rate = taxRate
        }
    }
}
