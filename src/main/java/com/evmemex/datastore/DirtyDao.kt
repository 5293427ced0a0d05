package com.evmemex.datastore

import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.MutableDirtyEntity

/**
 * A DAO for the [DirtyEntity] type
 */
interface DirtyDao<E : DirtyEntity, ME : MutableDirtyEntity> : Dao<E,ME>,
        GenericDirtyDao<String, E>
