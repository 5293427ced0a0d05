/*
 * Holds one tracked canvas and its up to two call-to-action buttons as plain strings. The
 * secondary constructor takes typed InputIdentifier.Canvas values, and toMap flattens the fields
 * into a map with snake_case keys.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.InputIdentifier
import java.io.Serializable

data class CommonCanvasTracking(
        val canvasIdentifier: String?,
        val canvasType: String?,
        val canvasCategory: String?,
        val cta1ButtonIdentifier: String?,
        val cta2ButtonIdentifier: String?,
        val extras: Map<String, String>? = null
) : Serializable {
    /**
     * Each argument is stored as its trackingValue. cta2 may be omitted and then stays null, and
     * extras is not taken here, so it keeps its null default.
     */
    constructor(
            canvasIdentifier: InputIdentifier.Canvas.Identifier,
            canvasType: InputIdentifier.Canvas.Type,
            canvasCategory: InputIdentifier.Canvas.Category,
            cta1ButtonIdentifier: InputIdentifier.Canvas.Cta,
            cta2ButtonIdentifier: InputIdentifier.Canvas.Cta?
    ) : this(
            canvasIdentifier.trackingValue,
            canvasType.trackingValue,
            canvasCategory.trackingValue,
            cta1ButtonIdentifier.trackingValue,
            cta2ButtonIdentifier?.trackingValue)

    /**
     * Null fields stay in the map as null values. Extras are added last, so an extra with a base
     * key such as canvas_type replaces that value. Null extras add nothing.
     */
    fun toMap(): Map<String, Any?> = mapOf(
            "canvas_identifier" to canvasIdentifier,
            "canvas_type" to canvasType,
            "canvas_category" to canvasCategory,
            "cta_1_button_identifier" to cta1ButtonIdentifier,
            "cta_2_button_identifier" to cta2ButtonIdentifier) +
            (extras ?: emptyMap<String, String>())
}
