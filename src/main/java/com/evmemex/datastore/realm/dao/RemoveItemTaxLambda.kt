/*
 * Removes from one item the first applied tax whose taxId equals taxServerId. Later duplicates
 * remain, and no match changes nothing.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument

internal class RemoveItemTaxLambda(private val taxServerId: String?) :
    Function1<MutableDocument.MutableContent.MutableItem, Unit> {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        item.appliedTaxes.firstOrNull { it.taxId == taxServerId }
            ?.let { tax ->
                item.appliedTaxes.remove(tax)
            }
    }
}
