package com.evmemex.datastore

/**
 * The fields of one nested entity of type T as read from JSON, before they are applied. The class
 * info of T applies the map to an existing instance, so only the keys present change.
 */
class JsonMapEntity<T> {
    var map: Map<String, Any?> = emptyMap()
}
