/*
 * Holds two sort directions, each with a lowercase string key.
 */
package com.evmemex.datastore

enum class DaoSort(val key: String) {
    ASC("asc"),
    DESC("desc");
}
