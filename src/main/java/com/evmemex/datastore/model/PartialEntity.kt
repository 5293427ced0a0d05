/*
 * Marks an entity as partially loaded; isPartial reads and writes that state through the entity's
 * class info rather than a backing field.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.classInfo

interface PartialEntity : Entity
{
    val _isPartial: Boolean

    var isPartial: Boolean
        get() = this.classInfo.isPartial(this)
        set(value) = this.classInfo.setPartial(this, value)
}
