/*
 * Carries two text values, leftLabel and rightLabel, as a ComponentDataType for cells.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class StaticLabelValueData(val leftLabel: CharSequence,
                                val rightLabel: CharSequence) : ComponentDataType
