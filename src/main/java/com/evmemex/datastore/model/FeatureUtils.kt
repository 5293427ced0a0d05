/*
 * Extends Feature with name lookup, payload parsing and access checks; a raw _name resolves to a
 * Feature.Name object, and that object's override value, when set, replaces the stored toggle in
 * every access check.
 */
@file:JvmName("FeatureKt")

package com.evmemex.datastore.model

import com.evmemex.Serializer
import com.evmemex.di.getDI
import com.evmemex.utils.lookup
import timber.log.Timber

// Resolves a feature's name through the keys of all Feature.Name objects
val Feature.name: Feature.Name<*>? by lookup(
    Feature.Name::class.sealedSubclasses.associate {
        // Each sealed subclass of Feature.Name must be an object; any other subclass has a null
        // objectInstance, so this cast throws when the map is built.
        val featureName = it.objectInstance as Feature.Name<*>
        featureName.key to featureName
    }
) { _name }

@Suppress("UNCHECKED_CAST")
fun <P> Feature.parsePayload(): P? {
    val serializer = getDI().instanceFromType(Serializer::class, null) as Serializer
    // An unknown name throws, but a missing payload returns null before the payload class is
    // checked.
    val featureName = this.name ?: throw IllegalArgumentException("Couldn't find the feature name")
    val f = _payload ?: return null
    val payloadClass = featureName.payloadClass

    // reaching here without a payload class means a configuration error
    requireNotNull(payloadClass) {
        "The feature ${featureName.key} has no payload class defined"
    }

    // Deserialization failures are logged and become null, so callers cannot tell a bad payload
    // from a missing one.
    return try {
        serializer.deserialize(
            f,
            payloadClass.java
        ) as P
    } catch (e: Exception) {
        Timber.e(
            e,
            "Failed to deserialize feature ${featureName.key} payload"
        )

        null
    }
}

/**
 * Features with unknown name keys are dropped; if two share a name, toMap keeps the last.
 */
fun List<Feature>.mapToIndexedByName(): Map<Feature.Name<*>, Feature> =
    mapNotNull {
        it.name?.let { name ->
            name to it
        }
    }.toMap()

val Feature.toggleValue: Feature.Toggle
    get() =
        name
            ?.overrideValue
            ?: _toggle

/**
 * Relies on Toggle's ordering: allowed when the effective toggle is at or below the requested one.
 */
fun Feature.allowed(requestedToggle: Feature.Toggle) =
    toggleValue <= requestedToggle

/**
 * The highlight feature name for a given feature name for the purposes of in app messaging.
 */
val Feature.Name<*>.highlightCanvasName: String
    get() = "feature_highlight_$key"

val Feature?.hasWriteAccess get() = this?.allowed(Feature.Toggle.WRITE) == true
val Feature?.hasReadAccess get() = this?.allowed(Feature.Toggle.READ) == true
/**
 * A null feature counts as forbidden, while both access checks above return false for it.
 */
val Feature?.isForbidden get() = this == null || toggleValue == Feature.Toggle.FORBIDDEN
inline fun <reified P> Feature?.hasWriteAccessWithPayload(payloadFunc: (P) -> Boolean): Boolean =
    this != null && hasWriteAccess && parsePayload<P>()?.let(payloadFunc) == true
