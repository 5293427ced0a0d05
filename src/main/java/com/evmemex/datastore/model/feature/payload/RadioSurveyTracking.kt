/*
 * Gson-mapped tracking ids for a radio survey and its two buttons; processTracking copies them out
 * under the same keys.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RadioSurveyTracking(
    @SerializedName("survey_identifier")
    val radioSurveyIdentifier: String,
    @SerializedName("cta_1_identifier")
    val cta1Identifier: String,
    @SerializedName("cta_2_identifier")
    val cta2Identifier: String
) : Serializable
