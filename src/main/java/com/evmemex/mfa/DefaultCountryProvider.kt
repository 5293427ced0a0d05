/*
 * Implements CountryProvider using a country list bundled as raw JSON. Every parsed entry is
 * visible, and no phone number is ever rejected.
 */
package com.evmemex.mfa

import com.evmemex.App
import com.evmemex.Locales
import com.evmemex.Serializer
import com.evmemex.common.R
import com.evmemex.di.di

class DefaultCountryProvider(
    private val serializer: Serializer = di.instanceFromType()
) : CountryProvider {

    private companion object

    /**
     * The raw resource is read and deserialized only on first access, then the result is cached.
     */
    val allCountries: List<TwilioCountry> by lazy {
        val countriesJson = App.INSTANCE.resources.openRawResource(
            R.raw.twilio_countries
        ).bufferedReader().use { it.readText() }
        serializer.deserialize<Array<TwilioCountry>>(
            countriesJson,
            Array<TwilioCountry>::class.java
        ).toList()
    }

    override fun getVisibleCountries(): List<TwilioCountry> =
        allCountries

    override fun getDefaultCountry(): TwilioCountry? {
        // Prefers the app locale's country, falls back to "US", and returns null if neither is in
        // the list.
        return allCountries.find { it.a2 == Locales.app.country }
            ?: allCountries.firstOrNull { it.a2 == "US" }
    }

    override fun validateCountry(phoneNumber: String): CountryProvider.ValidationResult =
        CountryProvider.ValidationResult.Success

}
