/*
 * Adds a writable _isDirty Boolean flag to any mutable entity.
 */
package com.evmemex.datastore.model

interface MutableDirtyEntity: MutableEntity {
    var _isDirty: Boolean
}
