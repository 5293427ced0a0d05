package com.evmemex

import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import java.util.Currency
import java.util.Locale
import timber.log.Timber

object Locales {
    private val provider: LocaleProvider by DI.providerDelegate<LocaleProvider>()

    fun forLanguageTag(languageTag: String): Locale {
        return Locale.forLanguageTag(languageTag)
    }

    /**
     * Each getter asks the provider on every access; nothing is cached here.
     */
    val app: Locale
        get() = provider.appLocale()

    val company: Locale
        get() = provider.companyLocale()

    val appCurrency: Currency
        get() = try {
            // Currency.getInstance throws for a locale without a country, e.g. language-only,
            // hence the USD fallback.
            Currency.getInstance(app)
        } catch (e: IllegalArgumentException) {
            // TODO: should we store some sort of global exception handler we can call instead?
            Timber.e(e)

            // Default to US currency
            Currency.getInstance(Locale.US)
        }

    val companyCurrency: Currency
        get() = provider.companyCurrency()
}
