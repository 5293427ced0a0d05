/*
 * Data-class Tooltip whose four properties are fixed constructor values.
 */
package com.evmemex.tooltip

data class KnownTooltip(
    override val identifier: String,
    override val title: CharSequence,
    override val description: CharSequence,
    override val anchor: Tooltip.Anchor
): Tooltip
