package com.evmemex.datastore

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity

/**
 * This fixes the first GenericDao type argument, the key type, to String.
 */
interface Dao<E : Entity, ME : MutableEntity> : GenericDao<String, E, ME>
