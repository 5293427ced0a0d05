/*
 * Sealed base for typed error metadata, looked up by error code.
 */
package com.evmemex.network.response.errors

sealed class KnownErrorMetadata
