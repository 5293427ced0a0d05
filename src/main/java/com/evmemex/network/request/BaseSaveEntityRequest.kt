/*
 * Pairs an entity of type E with dependencies of a matching EntityDependencies subtype.
 */
package com.evmemex.network.request

import com.evmemex.datastore.model.Entity

interface BaseSaveEntityRequest<E : Entity, D : EntityDependencies> {
    val entity: E
    val dependencies: D
}
