package com.evmemex.datastore.model

/**
 * Interface for storing simple key value preferences for the user
 */
interface MutablePreference : MutableEntity, Preference {
    /**
     * Both key and value are non-null strings.
     */
    override var key: String
    override var value: String?
}
