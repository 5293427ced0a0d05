/*
 * Entity with server and revision ids; new server ids are random UUID strings.
 */
package com.evmemex.datastore.model

import java.util.UUID

interface ServerEntity: Entity {
    var serverId: String?
    var revisionId: String?

    companion object {
        fun generateServerId(): String = UUID.randomUUID().toString()
    }
}
