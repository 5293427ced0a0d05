/*
 * Keeps error metadata as an untyped map, null unless one is given.
 */
package com.evmemex.network.response.errors

data class UndefinedMetadata(val value: Map<String, Any>? = null): KnownErrorMetadata()
