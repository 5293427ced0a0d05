/*
 * Flattens survey tracking ids into a map keyed by their JSON names.
 */
@file:JvmName("RadioSurveyPayloadKt")

package com.evmemex.datastore.model.feature.payload

/**
 * Builds a new map on each call.
 */
fun RadioSurveyPayload.processTracking(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    put("survey_identifier", tracking.radioSurveyIdentifier)
    put("cta_1_identifier", tracking.cta1Identifier)
    put("cta_2_identifier", tracking.cta2Identifier)
}
