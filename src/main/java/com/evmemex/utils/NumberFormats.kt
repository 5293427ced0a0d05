/*
 * Builds locale-aware NumberFormat instances for percentages, quantities and money, creating each
 * one on first request and reusing it afterward. Every accessor reads Locales.app at call time, so
 * after a locale change a new formatter is built under the new language tag while older ones stay
 * cached. The cache is two-level: outer key a format name, inner key a language tag or
 * tag-and-currency string.
 */
package com.evmemex.utils

import com.evmemex.Locales
import com.evmemex.toLanguageTagCompat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

object NumberFormats {

    private val numberFormatCache = mutableMapOf<String, MutableMap<String, NumberFormat>>()

    /**
     * Factory for the inner maps, passed to the outer map's getOrPut.
     */
    private val mutableMapGenerator: () -> MutableMap<String, NumberFormat> = ::mutableMapOf

    /**
     * A percent instance scales by 100, so 0.075 shows as 7.500% in an English locale; the
     * always-shown separator keeps three decimals for editing.
     */
    val PERCENTAGE_TAX_EDIT: NumberFormat get()= getOrPut("percentage_tax_edit", Locales.app.toLanguageTagCompat()) {
        NumberFormat.getPercentInstance(Locales.app).apply {
            minimumFractionDigits = 3
            maximumFractionDigits = 3
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = true
        }
    }

    /**
     * Trailing zeros drop: 0.075 gives 7.5% and 0.07 gives 7%.
     */
    val PERCENTAGE_TAX_VIEW: NumberFormat get() = getOrPut("percentage_tax_view", Locales.app.toLanguageTagCompat()) {
        NumberFormat.getPercentInstance(Locales.app).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 3
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = false
        }
    }

    /**
     * A number instance, not a percent one, so 12.5 shows as 12.50, with no scaling or percent
     * sign.
     */
    @JvmStatic
    val PERCENTAGE_EDIT: NumberFormat get() = getOrPut("percentage_only_edit_discount", Locales.app.toLanguageTagCompat()){
        NumberFormat.getNumberInstance(Locales.app).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = true
        }
    }

    val QUANTITY_VIEW: NumberFormat  get() = getOrPut("quantity_view", Locales.app.toLanguageTagCompat()) {
        NumberFormat.getNumberInstance(Locales.app).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = false
        }
    }

    /**
     * Fixed four decimals, so 2 shows as 2.0000.
     */
    val QUANTITY_EDIT: NumberFormat get() = getOrPut("quantity_edit", Locales.app.toLanguageTagCompat()) {
        NumberFormat.getNumberInstance(Locales.app).apply {
            minimumFractionDigits = 4
            maximumFractionDigits = 4
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = true
        }
    }

    fun money(currencyCode: Currency, simpleFormat: Boolean = false): NumberFormat {
        // The currency code joins the inner key, so each currency gets its own cached formatter
        // per locale.
        val cacheLocale = "${Locales.app.toLanguageTagCompat()}_${currencyCode.currencyCode}"
        // Built on every call but stored only when the chosen key is empty; on a cache hit the
        // lambda never runs and this instance is dropped.
        val numberFormat = NumberFormat.getCurrencyInstance(Locales.app).apply {
            this.currency = currencyCode
            (this as? DecimalFormat)?.isDecimalSeparatorAlwaysShown = false
        }

        // The simple variant shows no fraction digits, rounding to whole units.
        val (cacheKey, formatterInit) = if (simpleFormat) {
            "money_simple" to {
                numberFormat.minimumFractionDigits = 0
                numberFormat.maximumFractionDigits = 0
                numberFormat
            }
        } else {
            "money" to {
                // Equal minimum and maximum fix the fraction digit count per currency.
                numberFormat.minimumFractionDigits = currencyCode.rosettaFractionDigits
                numberFormat.maximumFractionDigits = currencyCode.rosettaFractionDigits
                numberFormat
            }
        }

        return getOrPut(cacheKey, cacheLocale, formatterInit)
    }

    // Formats are cached per format type, then per locale key.
    private fun getOrPut(firstKey: String, secondKey: String, defaultValue: () -> NumberFormat): NumberFormat {
        val secondMap = numberFormatCache.getOrPut(firstKey, mutableMapGenerator)
        return secondMap.getOrPut(secondKey, defaultValue)
    }
}
