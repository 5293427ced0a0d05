/*
 * Contract for a fetched reply that carries one entity, which can be replaced after parsing.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity

interface BaseGetResponse<E : Entity> {
    var entity: E
}
