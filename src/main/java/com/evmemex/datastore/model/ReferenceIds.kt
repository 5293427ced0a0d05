/*
 * Ids that a reference uses to point at another record.
 */
package com.evmemex.datastore.model

interface ReferenceIds{
    /**
     * True when the server ids match and the entity's is non-null, or when the local id equals the
     * entity's _id.
     */
    fun isForEntity(entity: ServerEntity): Boolean = entity.serverId != null && this.referencedServerId == entity.serverId
                || referencedLocalId == entity._id

    val hasReference: Boolean
        get() = referencedServerId != null || referencedLocalId != null
    val referencedLocalId: String?
    val referencedRevisionId: String?
    val referencedServerId: String?
}
