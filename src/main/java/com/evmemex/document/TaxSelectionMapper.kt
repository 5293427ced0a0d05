/*
 * Turns a selected adapter position into the optional rate at that position, or null when nothing
 * is selected.
 */
package com.evmemex.document

import android.widget.AdapterView

import com.evmemex.rx.Optional

class TaxSelectionMapper(private val view: AdapterView<*>) : (Int) -> Optional<Double>? {
    override fun invoke(value: Int): Optional<Double>? = when (value) {
        AdapterView.INVALID_POSITION -> null
        else -> view.adapter.getItem(value) as Optional<Double>
    }
}
