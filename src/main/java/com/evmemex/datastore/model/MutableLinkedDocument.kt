package com.evmemex.datastore.model

import java.util.Date

/**
 * All three referenced ids are non-null strings, as in MutableReference, but the type here is
 * DocumentType and two nullable dates are added.
 */
interface MutableLinkedDocument : MutableEntity, LinkedDocument
{
    /**
     * The date time at which this linked document was added or linked to the parent document.
     */
    override var addedDate: Date?

    /**
     * The date time at which the referenced document was last updated.
     */
    override var updatedDate: Date

    /**
     * The [DocumentType] of the referenced document.
     */
    override var type: DocumentType

    /**
     * The local id of the referenced document.
     */
    override var referencedLocalId: String?

    /**
     * The server id of the referenced document.
     */
    override var referencedServerId: String?

    /**
     * The revision id of the referenced document.
     */
    override var referencedRevisionId: String?
}
