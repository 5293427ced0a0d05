/*
 * Writable document header whose type, schema version, both dates and state can all be reassigned.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableDocumentHeader: MutableEntity, DocumentHeader {
    override var type: DocumentType
    override var schemaVersion: String
    override var updatedDate: Date
    override var createdDate: Date

    override var state: BaseCommonHeader.State
}
