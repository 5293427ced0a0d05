/*
 * Copies a source document's withholding-tax setting onto one item, then marks that item as not
 * dirty.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument

internal class AutoApplyItemTaxUpdate(private val document: Document) : (MutableDocument.MutableContent.MutableItem) -> Unit {

    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        // A missing withholding tax or a null enabled value both compare unequal to true, so the
        // flag becomes false.
        item.withholdingTaxApplies = document.content.withholdingTax?.enabled == true
        item._isDirty = false
    }

}
