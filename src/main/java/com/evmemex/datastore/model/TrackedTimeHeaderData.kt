/*
 * Holds a header label paired with its total duration value.
 */
package com.evmemex.datastore.model

data class TrackedTimeHeaderData(val label: String, val totalDuration: Long)
