/*
 * Combines the basic Dao contract with GenericSingleInstanceDao for one entity type and its
 * mutable counterpart.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity

interface SingleInstanceDao<E : Entity, ME : MutableEntity> : com.evmemex.datastore.Dao<E, ME>,
    com.evmemex.datastore.GenericSingleInstanceDao<E, ME>
