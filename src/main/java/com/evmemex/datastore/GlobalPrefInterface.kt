/*
 * Describes a key-value preference by its storage name, value class and nullable default.
 */
package com.evmemex.datastore

interface GlobalPrefInterface<T> {
    val name: String
    val type: Class<T>
    val defaultValue: T?
}
