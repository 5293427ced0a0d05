/*
 * Title and button label that InsightDetailFooterCell.onData displays.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import com.evmemex.rebar.ui.components.ComponentDataType

data class InsightDetailFooterData(
  val title: String,
  val buttonLabel: String
) : ComponentDataType
