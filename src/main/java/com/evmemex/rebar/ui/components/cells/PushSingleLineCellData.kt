package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

/**
 * Carries only the title of a single line push cell.
 */
data class PushSingleLineCellData(
    val title: CharSequence
) : ComponentDataType
