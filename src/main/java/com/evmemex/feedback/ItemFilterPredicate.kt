package com.evmemex.feedback

import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

// Accepts items passing the optional filter whose view is bound with a ListItemLeftRadioButtonBinding.
class ItemFilterPredicate(
    private val filter: ((Any?) -> Boolean)?
) : (AdapterItem2<*>) -> Boolean by {
    (filter?.invoke(it.item) ?: true) && when (it.viewDelegate) {
        is ViewDelegate.ViewBinding -> when (it.viewDelegate.binding) {
            is ListItemLeftRadioButtonBinding -> true
            else -> false
        }
        else -> false
    }
}
