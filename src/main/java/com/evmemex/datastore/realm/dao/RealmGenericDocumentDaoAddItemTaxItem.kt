/*
 * Appends one new applied tax to an item, built by the AppliedTax object's newInstance with the
 * tax filler.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Tax

internal class RealmGenericDocumentDaoAddItemTaxItem (private val tax: Tax, private val taxRate: Double?) : (MutableDocument.MutableContent.MutableItem) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        // The cast needs newInstance to return the mutable type, else ClassCastException.
        item.appliedTaxes += with(Document.Content.Item.AppliedTax) {
            newInstance(RealmGenericDocumentDaoAddItemTaxAppliedTax(tax, taxRate))
        } as MutableDocument.MutableContent.MutableItem.MutableAppliedTax
    }
}
