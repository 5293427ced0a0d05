/*
 * Key and value preference entity whose value may be null.
 */
package com.evmemex.datastore.model

interface Preference : Entity {
    val key: String
    val value: String?

    companion object : EntityCreator<Preference, MutablePreference> by generateCreatorDelegate()
}
