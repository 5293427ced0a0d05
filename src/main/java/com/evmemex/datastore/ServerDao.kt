/*
 * Joins Dao with a GenericServerDao keyed by String for server entities and their mutable forms.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableServerEntity
import com.evmemex.datastore.model.ServerEntity

interface ServerDao<E : ServerEntity, ME : MutableServerEntity> : Dao<E, ME>, GenericServerDao<String, E>
