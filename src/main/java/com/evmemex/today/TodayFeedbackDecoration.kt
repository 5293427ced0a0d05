/*
 * Adds the feedback layout as a bottom-placed section header that carries no data, so renderHeader
 * has nothing to bind.
 */
package com.evmemex.today

import com.evmemex.app.databinding.IncludeTodayFeedbackBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration
import com.evmemex.widget.SimpleAdapter

class TodayFeedbackDecoration: GenericSectionHeaderDecoration<Today.ViewState.DocumentData, Unit, IncludeTodayFeedbackBinding>(
    layoutId = R.layout.include_today_feedback,
    renderHeader = { }
) {

    override val headerPlacement: BasicSectionHeaderDecoration.Direction = BasicSectionHeaderDecoration.Direction.BOTTOM

    // Returns Unit only for the adapter's last position and null elsewhere, so the feedback block
    // shows once, under the final row.
    override val headerProvider: Function3<Today.ViewState.DocumentData, Int, SimpleAdapter<Today.ViewState.DocumentData, *>, Unit?> = { _, position, adapter ->
        if (position == adapter.itemCount - 1) {
            Unit
        } else {
            null
        }
    }
}
