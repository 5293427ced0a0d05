/*
 * Gson model holding the ActionCard list read from the action_cards field.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.ActionCard

data class ActionCardsResponse(
    @SerializedName("action_cards")
    val actionCards: List<ActionCard>
)
