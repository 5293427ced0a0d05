package com.evmemex.datastore

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.MutableDeletableEntity

/**
 * A DAO for the [DeletableEntity] type
 */
interface DeletableDao<E : DeletableEntity, ME : MutableDeletableEntity> : Dao<E,ME>,
        GenericDeletableDao<String, E>
