/*
 * One radio survey option with a Gson-mapped id and text, Serializable as part of
 * RadioSurveyPayload.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RadioSurveyElement(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: CharSequence
) : Serializable
