/*
 * Storage access for document line items that tracks dirty state and can generate ephemeral
 * instances. replace returns a transaction call built from an item id and an API item.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.TransactionDaoCall

interface DocumentContentItemDao : EphemeralDaoGenerator<DocumentContentItemDao>, EphemeralDao,
        DirtyDao<Document.Content.Item, MutableDocument.MutableContent.MutableItem> {
    fun replace(itemId: String, apiItem: Document.Content.Item): TransactionDaoCall
}
