/*
 * Holds a review prompt's own identifier and one identifier for each of its two call-to-action
 * buttons. It is Serializable so it can travel inside ReviewPromptPayload.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewPromptTracking(
        @SerializedName("review_prompt_identifier")
        val reviewPromptIdentifier: String,
        @SerializedName("cta_1_button_identifier")
        val cta1Identifier: String,
        @SerializedName("cta_2_button_identifier")
        val cta2Identifier: String
) : Serializable
