/*
 * Holds the client returned under updated_client. validate casts it to MutableClient and calls
 * updateTotalCache with Locales.companyCurrency; the cast throws ClassCastException if the entity
 * is not mutable.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.updateTotalCache

class EditClientResponse : BaseSaveEntityResponse<Client>, ValidatedResponse {
    @SerializedName("updated_client")
    override lateinit var entity: Client

    override fun validate() {
        (entity as MutableClient).updateTotalCache(Locales.companyCurrency)
    }
}
