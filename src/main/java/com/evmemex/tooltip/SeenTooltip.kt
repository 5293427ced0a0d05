/*
 * Immutable set of seen tooltip identifiers, stored by Gson under "seen"; markSeen returns a new
 * copy.
 */
package com.evmemex.tooltip

import com.google.gson.annotations.SerializedName

data class SeenTooltip(
    @SerializedName("seen")
    private val seen: Set<String>
) {

    fun markSeen(tooltip: Tooltip) = SeenTooltip(seen + tooltip.identifier)

    fun isSeen(tooltip: Tooltip) = seen.contains(tooltip.identifier)
}
