/*
 * Binding setter that applies the currency first so the value formats with it; a null value shows
 * 0.
 */
@file:JvmName("MoneyEditTextKt")

package com.evmemex.widget

import java.util.Currency

fun setNumberValue(view: MoneyEditText, value: Long?, currency: Currency?) {
    view.changedByDatabinding = true
    currency?.let { view.updateCurrency(it) }
    view.setNumberValue(value ?: 0L)
}
