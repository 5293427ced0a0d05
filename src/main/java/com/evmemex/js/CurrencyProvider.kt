/*
 * Exposes each supported Currency, mapped to an Int value.
 */
package com.evmemex.js

import java.util.Currency

interface CurrencyProvider {

    val supportedCurrencies: Map<Currency, Int>

}
