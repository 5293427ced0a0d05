/*
 * Extension helpers that merge a canvas's tracking data into one map and turn its config's variant
 * string into an enum.
 */
@file:JvmName("CanvasKt")

package com.evmemex.datastore.model

/**
 * Common tracking data goes in first, so a canvas tracking pair with the same key overwrites it.
 * Null keys all become "", so only the last such pair survives.
 */
fun Canvas.processTracking(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().also { mutableMap ->
        mutableMap.putAll(commonTrackingData?.toMap() ?: mapOf())
        tracking.forEach { keyValueNullable ->
            mutableMap[keyValueNullable.key.orEmpty()] = keyValueNullable.value
        }
    }
}

/**
 * Returns null when variantType is null or equals no entry's value exactly, since the match is
 * case-sensitive.
 */
fun Canvas.CanvasConfig.getVariantType(): Canvas.CanvasConfig.VariantType? =
    Canvas.CanvasConfig.VariantType.values().firstOrNull { it.value == variantType }
