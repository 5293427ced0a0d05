/*
 * Contract for list replies, giving the parsed entities plus the server ids of deleted entities,
 * to be validated after parsing.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity

interface BaseListEntityResponse<E : Entity> : ValidatedResponse {
    val entities: List<E>
    val deletedEntityServerIds: List<String>
}
