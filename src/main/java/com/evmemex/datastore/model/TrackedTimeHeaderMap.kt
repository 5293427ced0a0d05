/*
 * Keeps header data keyed by label in insertion order; putting a second entry with the same label
 * replaces the first.
 */
package com.evmemex.datastore.model

import java.util.LinkedHashMap

class TrackedTimeHeaderMap {
    private val mapping = LinkedHashMap<String, TrackedTimeHeaderData>()

    fun put(rowHeaderInfo: TrackedTimeHeaderData) {
        mapping[rowHeaderInfo.label] = rowHeaderInfo
    }

    fun get(label: String): TrackedTimeHeaderData? {
        return mapping[label]
    }

}
