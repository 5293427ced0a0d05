/*
 * Radio survey content holding a title, options, two button texts and tracking ids, mapped by Gson
 * and Serializable; identifier exposes the survey id from its tracking.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName
import com.evmemex.tracking.Trackable

import java.io.Serializable

data class RadioSurveyPayload(
    @SerializedName("tracking")
    val tracking: RadioSurveyTracking,
    @SerializedName("title")
    val title: CharSequence,
    @SerializedName("radio_list")
    val radioList: List<RadioSurveyElement>,
    @SerializedName("randomize_list")
    val randomizeList: Boolean = true,
    @SerializedName("cta_1")
    val primaryButtonText: CharSequence,
    @SerializedName("cta_2")
    val secondaryButtonText: CharSequence
) : Serializable, Trackable {

    /**
     * Computed from tracking on every read, not stored.
     */
    val identifier: String
        get() = tracking.radioSurveyIdentifier
}
