/*
 * Parses the client the server created from created_client; validate then refreshes that client's
 * total cache in the company currency through MutableClient.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.updateTotalCache

class CreateClientResponse : BaseSaveEntityResponse<Client>, ValidatedResponse {
    @SerializedName("created_client")
    override lateinit var entity: Client

    /**
     * Call only after parsing, because reading the lateinit entity before Gson sets it throws.
     */
    override fun validate() {
        (entity as MutableClient).updateTotalCache(Locales.companyCurrency)
    }
}
