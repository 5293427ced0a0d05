/*
 * An edit text for money amounts that formats with the company currency and emits values as Long.
 * Changing the currency rebuilds the formatter, and Long inputs are shifted by maxFractionDigits
 * into decimals before they are shown.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import com.evmemex.Locales
import com.evmemex.utils.NumberFormats
import io.reactivex.Observable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class MoneyEditText(context: Context, attrs: AttributeSet?) :
        NumberFormatEditText<Long>(context, attrs)
{
    /**
     * This is declared before init, so generateFormatter sees it; the edit-mode branch keeps
     * Locales out of the layout preview.
     */
    private var currentCurrency: Currency = if (isInEditMode) {
        Currency.getInstance(Locale.getDefault()) // needed for AndroidStudio preview
    } else {
        Locales.companyCurrency
    }

    init {
        updateFormatter(generateFormatter())
    }

    private fun generateFormatter(): NumberFormat =
            if (isInEditMode) {
                NumberFormat.getCurrencyInstance() // for AndroidStudio preview
            } else {
                NumberFormats.money(currentCurrency)
            }

    fun updateCurrency(currency: Currency) {
        // The same currency is a no-op, so the formatter is not rebuilt for nothing.
        if (currency != currentCurrency) {
            currentCurrency = currency
            updateFormatter(generateFormatter())
        }
    }

    override fun valueChanges(distinct: Boolean): Observable<Long> = longValueChanges(distinct)

    fun setNumberValue(longValue: Long) {
        // Treats the Long as minor units: with maxFractionDigits 2, 1234 becomes 12.34.
        BigDecimal(longValue)
                .movePointLeft(maxFractionDigits)
                .let { setNumberValue(it) }
    }
}
