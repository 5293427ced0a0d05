/*
 * Parses a client list and the ids of deleted clients. After Gson fills the fields, validate
 * builds entities from the parsed clients and refreshes each client's totals cache in the company
 * currency.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.updateTotalsCache

class ClientListResponse : BaseListEntityResponse<Client> {
    /**
     * Transient, so Gson skips this field; it stays empty until validate runs.
     */
    @Transient override var entities = emptyList<Client>()
        private set
    @SerializedName("deleted_clients") override val deletedEntityServerIds = emptyList<String>()

    @SerializedName("clients")
    private val parsedClients = emptyList<Client?>()

    /**
     * Null entries are dropped, so [a, null, b] gives [a, b]; the later cast relies on every
     * element being a MutableClient.
     */
    override fun validate() {
        entities = parsedClients.filterNotNull()
        (entities as List<MutableClient>).updateTotalsCache(Locales.companyCurrency)
    }
}
