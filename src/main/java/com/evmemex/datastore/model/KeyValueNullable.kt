/*
 * Key-value entity in which both key and value may be null.
 */
package com.evmemex.datastore.model

@Interface
interface KeyValueNullable : Entity {
    val key: String?
    val value: String?

    companion object : EntityCreator<KeyValueNullable, MutableKeyValueNullable> by entityCreator()
}
