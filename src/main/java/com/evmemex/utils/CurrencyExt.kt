/*
 * Gives a currency's fraction digits from the injected provider, else the JDK default.
 */
package com.evmemex.utils

import com.evmemex.di.getDI
import com.evmemex.js.CurrencyProvider
import java.util.Currency

val Currency.rosettaFractionDigits: Int
    get() = (getDI().instanceFromType(CurrencyProvider::class, null) as CurrencyProvider)
        .supportedCurrencies[this] ?: defaultFractionDigits
