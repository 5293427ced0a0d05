/*
 * Adds a writable delete status to any mutable entity.
 */
package com.evmemex.datastore.model

interface MutableDeletableEntity: MutableEntity {
    var deleteStatus: DeletableEntity.DeleteStatus
}
