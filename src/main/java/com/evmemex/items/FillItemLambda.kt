/*
 * Mutation applied to one document item. It reads a billable by local id from the given DAO and
 * prefills the item from it, using the presenter's document type.
 */
package com.evmemex.items

import com.evmemex.datastore.Dao
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.prefillFrom

internal class FillItemLambda(
    private val dao: Dao<*, *>,
    private val localId: String,
    private val mapper: FillIntoItemMapper,
    private val inlinedBillable: Billable,
    private val inlinedAttachments: Set<String>
) : (MutableDocument.MutableContent.MutableItem) -> Unit {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        // Runs synchronously because it sits inside the item mutation. A missing record, or one
        // that is not a Billable, leaves the item unchanged.
        val localBillable = dao.get(localId).sync().result as? Billable
        localBillable?.run {
            item.prefillFrom(this, mapper.presenter.docType)
        }
    }
}
