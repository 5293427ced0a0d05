/*
 * Content for DefaultStackedCell: a null subtitle hides its view, and enabled applies to both
 * labels.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class StackedCellData(
    val titleText: CharSequence,
    val subtitleText: CharSequence? = null,
    val titleTextMaxLines: Int = 2,
    val subtitleTextMaxLines: Int = 2,
    val enabled: Boolean = true
) : ComponentDataType
