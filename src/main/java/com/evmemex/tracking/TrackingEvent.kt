/*
 * Builds an event from object elements and an action: the name joins their names with underscores,
 * and the mapping fills data from each in turn, then adds foreground and display state.
 */
package com.evmemex.tracking

import android.util.DisplayMetrics
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.tracking.InputIdentifier.ExtraData.DEVICE_DISPLAY_DENSITY
import com.evmemex.tracking.InputIdentifier.ExtraData.DEVICE_DISPLAY_DENSITY_DEFAULT
import com.evmemex.tracking.InputIdentifier.ExtraData.DEVICE_FONT_SIZE
import com.evmemex.tracking.InputIdentifier.ExtraData.IS_FOREGROUND

open class TrackingEvent private constructor(
    vararg trackingElementObject: TrackingElementObject,
    trackingElementAction: TrackingElementAction,
    dataMapping: (MutableMap<String, Any>) -> Unit
) : TrackingElement {
    companion object {
        /**
         * The cast lets the caller's lambda write nullable values; it receives the same map as
         * receiver and argument.
         */
        fun eventFor(
            vararg trackingElementObject: TrackingElementObject,
            action: TrackingElementAction,
            dataMapping: MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit = {}
        ) = TrackingEvent(*trackingElementObject, trackingElementAction = action, dataMapping = {
            @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>).let { map -> map.dataMapping(map) }
        })
    }

    /**
     * Example: objects "cart" and "item" with action "tapped" give "cart_item_tapped".
     */
    override val name: String = trackingElementObject.joinToString(separator = "_") { it.name } +
            "_" + trackingElementAction.name

    /**
     * Later writes overwrite earlier ones, so foreground and display keys override any same-named
     * key set before.
     */
    override val dataMapping: (MutableMap<String, Any>) -> Unit = {
        for (elementMapping in trackingElementObject)
            elementMapping.dataMapping(it)
        trackingElementAction.screenName?.let { screenName -> it["screen_name"] = screenName.trackingValue }
        trackingElementAction.dataMapping(it)
        dataMapping(it)
        it[IS_FOREGROUND.trackingValue] = ActivityLifecycleHelper.anyActivityVisible
        ActivityLifecycleHelper.visibleActivity?.let { activity ->
            it[DEVICE_DISPLAY_DENSITY_DEFAULT.trackingValue] = DisplayMetrics.DENSITY_DEVICE_STABLE
            // With no visible activity, all three display keys are left out.
            it[DEVICE_DISPLAY_DENSITY.trackingValue] = activity.resources.displayMetrics.densityDpi
            it[DEVICE_FONT_SIZE.trackingValue] = activity.resources.configuration.fontScale
        }
    }
}
