/*
 * Formats Long amounts as money text. Both shorter helpers delegate to the main extension with
 * simpleFormat set to false.
 */
package com.evmemex.datastore.model

import com.evmemex.utils.NumberFormats
import com.evmemex.utils.rosettaFractionDigits
import java.util.Currency
import kotlin.math.pow

/**
 * Returns an empty string when the amount or currency is null. Otherwise it divides by ten to the
 * power of the currency's rosettaFractionDigits before formatting: with 2 digits, 1999 becomes
 * 19.99.
 */
fun Long?.displayTextAsMoney(currency: Currency?, simpleFormat: Boolean = false) =
    if (this == null || currency == null) "" else NumberFormats.money(currency, simpleFormat).format(
        this / 10.0.pow(currency.rosettaFractionDigits))

fun Long?.displayTextAsMoney(currency: Currency?) =
    this.displayTextAsMoney(currency, false)

@JvmName("displayAmountAsMoney")
fun displayTextAsMoney(amount: Long?, currency: Currency?) =
    amount.displayTextAsMoney(currency, false)
