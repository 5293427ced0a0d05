/*
 * Runs a data mapping on a fresh mutable map and returns the filled map.
 */
package com.evmemex.tracking

fun ((MutableMap<String, Any>) -> Unit).toMap(): Map<String, Any> = mutableMapOf<String, Any>()
    .also { this@toMap(it) }
