/*
 * Maps a client list to true when it has no entries.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal object IsEmptyMapper : (List<Client>) -> Boolean {

    override fun invoke(clients: List<Client>) = clients.isEmpty()
}
