/*
 * Entity that pairs a non-null string key with a string value.
 */
package com.evmemex.datastore.model

@Interface
interface KeyValue : DirtyEntity {
    val key: String
    val value: String

    companion object : EntityCreator<KeyValue, MutableKeyValue> by entityCreator()
}
