package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

/**
 * Carries only the section label text.
 */
data class StaticSectionLabelData(
    val label: CharSequence
) : ComponentDataType
