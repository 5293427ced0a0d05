package com.evmemex.deeplink

import android.net.Uri
import io.reactivex.Maybe
import timber.log.Timber

interface DeepLinkHandler {
    /**
     * Emit an action to claim the uri, or complete empty to let the next handler try. An error
     * stops resolution for every later handler.
     */
    fun actionForUri(uri: Uri): Maybe<DeepLinkAction>

    /**
     * Convenience method to determine if the URI scheme is "i2g".
     */
    fun Uri.isI2G() = scheme == "i2g"

    /**
     * Convenience method to determine if the URI scheme is "i2gi".
     */
    @Suppress("Unused")
    fun Uri.isI2GI() = scheme == "i2gi"

    /**
     * Returns the first path segment, or null if there is none.
     */
    val Uri.firstPathSegment get() = pathSegments.firstOrNull()

    /**
     * Returns null both for an absent key and for opaque uris such as mailto:.
     */
    fun Uri.safeGetQueryParameter(key: String): String? {
        return try {
            getQueryParameter(key)
        } catch (exception: UnsupportedOperationException) {
            // getQueryParameter throws for non-hierarchical URIs
            Timber.e(exception)
            null
        }
    }

    /**
     * Keys without a value are left out. On an opaque uri the result is empty for all keys.
     */
    fun Uri.safeGetQueryParameters(keys: Set<String>): Map<String, String> {
        return try {
            keys.mapNotNull { name -> getQueryParameter(name)?.let { name to it } }.toMap()
        } catch (exception: UnsupportedOperationException) {
            // getQueryParameter throws for non-hierarchical URIs
            Timber.e(exception)
            mapOf()
        }
    }
}
