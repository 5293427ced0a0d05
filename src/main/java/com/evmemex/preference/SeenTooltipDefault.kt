/*
 * Function object building a new SeenTooltip that wraps an empty set on every call.
 */
package com.evmemex.preference

import com.evmemex.tooltip.SeenTooltip

internal object SeenTooltipDefault : () -> SeenTooltip {
    override fun invoke(): SeenTooltip = SeenTooltip(emptySet())
}
