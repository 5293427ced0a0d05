/*
 * Wraps one client read from the "client" key, and validate() then refreshes the client's cached
 * totals in the company currency.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.updateTotalCache

class GetClientResponse : BaseGetResponse<Client>, ValidatedResponse {
    @SerializedName("client")
    override lateinit var entity: Client

    /**
     * This must run after Gson sets entity, because reading an unset lateinit throws.
     */
    override fun validate() {
        (entity as MutableClient).updateTotalCache(Locales.companyCurrency)
    }
}
