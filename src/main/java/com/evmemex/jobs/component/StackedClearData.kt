/*
 * Holds the inner stacked cell's content together with the icon that StackedClearCell.onData draws
 * behind its clear button.
 */
package com.evmemex.jobs.component

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.StackedCellData

data class StackedClearData(
    val stackedCellData: StackedCellData,
    val icon: ImageSource
) : ComponentDataType
