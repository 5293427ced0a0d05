/*
 * Carries the documents chosen for a bulk mark-as-sent action.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

data class BulkMarkAsSentClick(
        val documents: List<Document>,
        val documentsAreSent: Boolean
)
