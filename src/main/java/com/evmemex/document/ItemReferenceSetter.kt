/*
 * Mutation that points the saved item's reference at the product created earlier in the same save.
 */
package com.evmemex.document

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Reference

class ItemReferenceSetter(val owner: ProductSaveStep) : (MutableDocument.MutableContent.MutableItem) -> Unit {

    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        // Synchronous lookup that needs createdId to be set; it runs only after the creation call
        // completes.
        item.reference = (owner.owner.owner.presenter.productDao.getReferenceFor(owner.productCreation.createdId!!).sync()
                as QueryDaoCall.QueryResult<*>).result as Reference?
    }

}
