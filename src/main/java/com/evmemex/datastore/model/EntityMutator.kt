/*
 * Declares changing an entity through a block on its mutable type, which returns a query call.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.QueryDaoCall

interface EntityMutator {
    fun <MT : MutableEntity, T : Entity> mutate(instance: T, block: (MT) -> Unit): QueryDaoCall<T>
}
