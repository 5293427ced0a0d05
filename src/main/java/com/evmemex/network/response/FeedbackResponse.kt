/*
 * Gson maps the JSON "screen" array into this list of feedback screens.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.FeedbackScreen

data class FeedbackResponse(
        @SerializedName("screen")
        val screen: List<FeedbackScreen>
)
