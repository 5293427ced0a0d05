/*
 * A typed document link carrying ReferenceIds and two dates; its creator's initBlock sets both
 * addedDate and updatedDate to the current time on creation.
 */
package com.evmemex.datastore.model

import java.util.Date

@Entity.Annotation
interface LinkedDocument : Entity, ReferenceIds {

    val addedDate: Date?

    val type: DocumentType

    val updatedDate: Date

    companion object : EntityCreator<LinkedDocument, MutableLinkedDocument> by
    EntityClassInfoEntityCreator(LinkedDocument::class) {
        override val initBlock: MutableLinkedDocument.() -> Unit = {
            this.addedDate = Date()
            this.updatedDate = Date()
        }
    }
}
