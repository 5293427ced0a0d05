/*
 * Read-only contract for one search section: the returned entities and whether the server holds
 * more.
 */
package com.evmemex.network.response

import com.evmemex.datastore.model.Entity

interface SearchResult<out T : Entity> {
    val results: List<T>
    val serverHasMoreResults: Boolean
    fun isEmpty(): Boolean
}
