package com.evmemex.datastore.model

import java.util.UUID

/**
 * Base for stored models. _id is the entity's identifier.
 */
interface Entity : EntityInterfaceProvider {
    val _id: String

    companion object {
        /**
         * Random UUID string, 36 characters with hyphens.
         */
        fun generateId() = UUID.randomUUID().toString()
    }
}
