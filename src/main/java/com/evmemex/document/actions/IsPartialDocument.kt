/*
 * Predicate that passes the document's isPartial flag through unchanged.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

internal val IsPartialDocument = { document: Document ->
    document.isPartial
}
