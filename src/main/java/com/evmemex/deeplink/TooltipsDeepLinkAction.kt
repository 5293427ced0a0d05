/*
 * When executed, sends the given tooltips to the tooltip bus to be shown.
 */
package com.evmemex.deeplink

import com.evmemex.rx.Bus
import com.evmemex.tooltip.Tooltip

class TooltipsDeepLinkAction(private val tooltips: List<Tooltip>) : DeepLinkAction {
    override fun execute() {
        Bus.Tooltips.send(Bus.Tooltips.Event.Show(tooltips))
    }
}
