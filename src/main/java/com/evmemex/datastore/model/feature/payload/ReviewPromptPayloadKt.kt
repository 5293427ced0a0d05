/*
 * Flattens a prompt's three tracking identifiers into a map, keyed by the same JSON names that
 * ReviewPromptTracking serializes under.
 */
@file:JvmName("ReviewPromptPayloadKt")

package com.evmemex.datastore.model.feature.payload

// Tracking
fun ReviewPromptPayload.processTracking(): Map<String, Any> {
    // A fresh mutable map is built on each call, so callers can add entries without touching other
    // results.
    val data = mutableMapOf<String, Any>()
    data["review_prompt_identifier"] = tracking.reviewPromptIdentifier
    data["cta_1_button_identifier"] = tracking.cta1Identifier
    data["cta_2_button_identifier"] = tracking.cta2Identifier
    return data
}
