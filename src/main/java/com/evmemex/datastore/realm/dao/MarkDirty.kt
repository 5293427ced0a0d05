/*
 * Changes the passed settings in place by setting its _isDirty flag to true.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings

// Marks Settings as dirty.
object MarkDirty: ((MutableSettings) -> Unit) {
    override fun invoke(settings: MutableSettings) {
        settings._isDirty = true
    }
}
