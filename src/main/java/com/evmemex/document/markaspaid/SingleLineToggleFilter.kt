/*
 * Predicate that matches adapter rows whose component view is a SingleLineToggle.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class SingleLineToggleFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem2<*>): Boolean {
        val viewDelegate = adapterItem.viewDelegate
        // A null filter gives null rather than false, so the item check then passes for every
        // item.
        return filter?.invoke(adapterItem.item) != false && viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is SingleLineToggle
    }
}
