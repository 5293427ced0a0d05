/*
 * Entities with a dirty flag, which is read and written through the entity's class info instead of
 * directly.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.classInfo

interface DirtyEntity : Entity {

    fun isDirty(): Boolean {
        return this.classInfo.isDirty(this)
    }

    fun setDirty(value: Boolean) {
        this.classInfo.setDirty(this, value)
    }

    @Suppress("PropertyName")
    val _isDirty: Boolean

}
