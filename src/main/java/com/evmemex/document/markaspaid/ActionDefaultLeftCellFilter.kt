/*
 * Predicate that matches adapter rows whose component view is an ActionDefaultLeftCell.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.cells.ActionDefaultLeftCell
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class ActionDefaultLeftCellFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem2<*>): Boolean {
        val viewDelegate = adapterItem.viewDelegate
        // A null filter gives null, not false, so every item passes, and the smart cast allows the
        // view check.
        return filter?.invoke(adapterItem.item) != false && viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is ActionDefaultLeftCell
    }
}
