/*
 * Parses client search results, which are exposed only after validate runs. validate drops null
 * entries, refreshes each client's totals cache in the company currency and stores the result in a
 * transient field that Gson skips. Until validate runs, entities is empty.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.updateTotalsCache

class SearchClientResponse : BaseSearchEntityResponse<Client> {
    @Transient
    private var filteredEntities: List<Client> = emptyList()

    @SerializedName("client_results")
    private val parsedClients: List<Client> = emptyList()

    override fun validate() {
        filteredEntities = parsedClients.filterNotNull().also { (it as List<MutableClient>).updateTotalsCache(Locales.companyCurrency) }
    }

    override val entities: List<Client>
        get() = filteredEntities
}
