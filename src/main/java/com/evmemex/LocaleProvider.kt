package com.evmemex

import java.util.Currency
import java.util.Locale

/**
 * Keeps the user's UI locale apart from the company's locale and currency used for documents.
 */
interface LocaleProvider {
    /**
     * @return The app user's locale (may differ from company locale)
     * */
    fun appLocale(): Locale

    /**
     * @return The company locale for company-specific data (like currency / locale of a quote)
     * */
    fun companyLocale(): Locale

    /**
     * @return The company's currency for displaying invoices and other company data
     * */
    fun companyCurrency(): Currency
}
