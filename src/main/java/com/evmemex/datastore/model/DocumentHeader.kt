/*
 * Declares the document header entity, stored in the DocumentHeader table as a document change
 * type. Its companion delegates creation to EntityClassInfoEntityCreator and supplies default
 * field values.
 */
package com.evmemex.datastore.model

import java.util.Date

@EntityInfo(tableName = "DocumentHeader", type = ChangeObject.Type.DOCUMENT)
interface DocumentHeader : Entity, BaseCommonHeader {

    @get:ColumnInfo(hideFromClient = true)
    val originalSchemaVersion: String

    val type: DocumentType

    companion object : EntityCreator<DocumentHeader, MutableDocumentHeader> by
        EntityClassInfoEntityCreator(DocumentHeader::class) {
        /**
         * Set here, a new header is a pending invoice at schema "7.6.0", and each date comes from
         * its own Date() call.
         */
        override val initBlock: MutableDocumentHeader.() -> Unit = {
            createdDate = Date()
            updatedDate = Date()
            schemaVersion = "7.6.0"
            state = BaseCommonHeader.State.PENDING
            type = DocumentType.INVOICE
        }
    }
}
