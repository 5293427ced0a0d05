/*
 * Contract for a save reply that exposes the one entity the server returned; it is covariant, so
 * any subtype's reply can be read as a plain Entity reply.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity

interface BaseSaveEntityResponse<out E : Entity> {
    val entity: E
}
