/*
 * Returns the company currency from Locales each time it is invoked.
 */
package com.evmemex.reports

import com.evmemex.Locales
import java.util.Currency

object CompanyCurrencyProvider : () -> Currency {

    override fun invoke(): Currency = Locales.companyCurrency
}
