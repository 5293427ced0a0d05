package com.evmemex.datastore.model

import com.evmemex.datastore.getClassInfo

interface DirtyEntity : Entity {

    /**
     * Dirty state is read and written through the class info, not through _isDirty.
     */
    fun isDirty(): Boolean {
        return getClassInfo(this).isDirty(this)
    }

    fun setDirty(value: Boolean) {
        getClassInfo(this).setDirty(this, value)
    }

    @Suppress("PropertyName")
    val _isDirty: Boolean

}
