/*
 * Contract for search replies that list the matched entities and are validated after parsing;
 * unlike list replies, they carry no deleted ids.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity

interface BaseSearchEntityResponse<E : Entity> : ValidatedResponse {
    val entities: List<E>
}
