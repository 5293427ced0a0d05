/*
 * Request body for screen feedback: the screen id, its properties as one string, and the answers
 * given.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackRequest(@SerializedName("screen_id")
                                      val screenId: String,
                                      @SerializedName("screen_properties")
                                      val screenProperties: String,
                                      @SerializedName("feedback")
                                      val feedback: List<FeedbackAnswer>) {

    /**
     * value is Any?, so Gson writes whatever runtime type each answer holds. By default, Gson
     * omits a null value.
     */
    data class FeedbackAnswer(
            @SerializedName("item_id")
            val id: String,
            @SerializedName("value")
            val value: Any?)
}
