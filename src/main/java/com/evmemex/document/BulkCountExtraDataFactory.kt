/*
 * Wraps a document set in a BulkCountExtraData that fills a tracking map when later invoked.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object BulkCountExtraDataFactory : (Set<Document>) -> (MutableMap<String, Any>) -> Unit {

    override fun invoke(
        list: Set<Document>
    ): (MutableMap<String, Any>) -> Unit = BulkCountExtraData(list)
}
