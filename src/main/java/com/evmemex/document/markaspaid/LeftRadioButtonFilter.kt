package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class LeftRadioButtonFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    override fun invoke(it: AdapterItem2<*>): Boolean {
        val viewDelegate = it.viewDelegate
        // The item must pass the optional filter, where null accepts all, and render as a
        // LeftRadioButton.
        return filter?.invoke(it.item) != false && viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is LeftRadioButton
    }
}
