/*
 * Groups entities queued for deletion under a random per-instance id, caching their ids and count
 * lazily.
 */
package com.evmemex.uipattern

import java.util.UUID

class EntitiesToBeDeleted(val fromBulkMode: Boolean, vararg val entities: EntityToBeDeleted) {
    val id: String = UUID.randomUUID().toString()

    val entitiesIds: List<String> by lazy {
        entities.map { it.entity._id }
    }

    val size: Int by lazy {
        entities.size
    }
}
