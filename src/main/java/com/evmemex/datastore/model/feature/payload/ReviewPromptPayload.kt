/*
 * Gson model of a review prompt with a title, a body and two call-to-action pairs of action string
 * and image URL. The cta_1 keys fill the left pair and the cta_2 keys fill the right pair. A
 * nested tracking object supplies the identifier.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName
import com.evmemex.tracking.Trackable

import java.io.Serializable

data class ReviewPromptPayload(
        @SerializedName("tracking")
        val tracking: ReviewPromptTracking,
        @SerializedName("title")
        val title: CharSequence? = null,
        @SerializedName("body")
        val body: CharSequence? = null,
        @SerializedName("cta_1_action")
        val leftUrl :String = "",
        @SerializedName("cta_1_image_url")
        val leftImageUrl :String = "",
        @SerializedName("cta_2_action")
        val rightUrl :String = "",
        @SerializedName("cta_2_image_url")
        val rightImageUrl :String = ""
) : Serializable, Trackable {
    /**
     * Reads through to the nested tracking object, so this value always matches the prompt
     * identifier that is sent with tracking.
     */
    fun getIdentifier() = tracking.reviewPromptIdentifier

}
