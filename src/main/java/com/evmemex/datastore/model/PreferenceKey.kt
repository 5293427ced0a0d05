/*
 * Typed key for a stored preference, giving its string name, value class and default.
 */
package com.evmemex.datastore.model

interface PreferenceKey<T> {
    val key: String
    val type: Class<T>
    /**
     * Lambda that may return null, so a key can have no default.
     */
    val defaultProvider: () -> T?
}
