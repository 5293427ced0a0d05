/*
 * Adds a dependencies object to the save contract, with the dependencies type chosen by each reply
 * class.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity
import com.evmemex.network.request.EntityDependencies

interface BaseSaveEntityWithDependenciesResponse<out E : Entity, D : EntityDependencies> : BaseSaveEntityResponse<E> {
    val dependencies: D
}
