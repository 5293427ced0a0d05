/*
 * Setters for QuantityEditText: one flags the change as coming from data binding and maps null to
 * zero, the other skips null formatters.
 */
@file:JvmName("QuantityEditTextKt")

package com.evmemex.widget

import java.text.NumberFormat
import timber.log.Timber

fun setNumberValue(view: QuantityEditText, value: Double?) {
    view.changedByDatabinding = true
    view.setNumberValue(value ?: 0.0)
}

fun setNumberFormat(view: QuantityEditText, numberFormat: NumberFormat?) {
    Timber.tag("QuantityEditText").v("set number formatter $numberFormat")
    if (numberFormat != null) {
        view.updateFormatter(numberFormat)
    }
}
