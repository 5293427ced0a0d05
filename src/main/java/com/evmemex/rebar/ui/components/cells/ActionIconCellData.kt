/*
 * Data for icon action cells: label text plus optional icon and label icon sources, both null by
 * default.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class ActionIconCellData(
    val text: CharSequence,
    val iconSource: ImageSource? = null,
    val labelIconSource: ImageSource? = null
) : ComponentDataType
