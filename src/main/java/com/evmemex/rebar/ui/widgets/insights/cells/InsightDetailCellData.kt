/*
 * Title and total text that InsightDetailsCell.onData writes into its views.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class InsightDetailCellData(
  val title: CharSequence,
  val total: CharSequence
) : ComponentDataType
