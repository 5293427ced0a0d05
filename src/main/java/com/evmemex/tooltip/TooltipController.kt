/*
 * Contract for tooltips on a page. The implementation is tied to a BaseController, loaded with
 * automatic tooltips and given anchor views for dynamic ones. It is asked to show lists of
 * tooltips and reports their presented, dismissed and call-to-action events through actions().
 */
package com.evmemex.tooltip

import android.view.View
import com.evmemex.controller.BaseController
import io.reactivex.Observable

interface TooltipController {

    fun setBaseController(controller: BaseController<*>)

    fun loadAutoTooltips(tooltips: List<Tooltip>)

    fun registerDynamicAnchorView(tooltip: Tooltip, anchorView: View?, isAuto: Boolean)

    fun show(tooltips: List<Tooltip>)

    fun actions(): Observable<ActionEvent>

    /**
     * Each event carries the identifier of the tooltip it concerns.
     */
    sealed class ActionEvent(val identifier: String) {
        class Presented(identifier: String) : ActionEvent(identifier)
        class Dismissed(identifier: String) : ActionEvent(identifier)
        class CtaClicked(identifier: String) : ActionEvent(identifier)
    }
}
