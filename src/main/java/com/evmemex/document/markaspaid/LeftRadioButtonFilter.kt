/*
 * Predicate that matches adapter rows whose component view is a LeftRadioButton.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class LeftRadioButtonFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem2<*>): Boolean {
        val viewDelegate = adapterItem.viewDelegate
        // A null filter gives null rather than false, so the item check then always passes.
        return filter?.invoke(adapterItem.item) != false && viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is LeftRadioButton
    }
}
