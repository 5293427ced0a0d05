/*
 * Provides a country provider that offers only US numbers. It shows no countries for selection and
 * checks every phone number with the US validity test. Its default country is the entry whose a2
 * code is "US", taken from a list that is read and deserialized from a raw resource on first use.
 */
package com.evmemex.mfa

import com.evmemex.App
import com.evmemex.Serializer
import com.evmemex.StringInfo
import com.evmemex.common.R
import com.evmemex.di.DI
import com.evmemex.di.instance
import com.evmemex.isValidUSPhoneNumber
import java.io.BufferedReader
import java.io.InputStreamReader

class UsOnlyCountryProvider(private val serializer: Serializer = DI.instance()) : CountryProvider {
    private companion object {}
    override fun getVisibleCountries(): List<TwilioCountry> =
        emptyList()
    /**
     * Returns null when the parsed list has no entry with a2 equal to "US".
     */
    override fun getDefaultCountry(): TwilioCountry? =
        allCountries.firstOrNull { it.a2 == "US" }

    /**
     * Kotlin's lazy runs this block once, on first access. If reading or deserializing throws, no
     * value is cached, so the next access retries.
     */
    val allCountries: List<TwilioCountry> by lazy {
        val resources = App.INSTANCE.resources

        resources.openRawResource(R.raw.twilio_countries)
                .let { inputStream ->
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                            .use(BufferedReader::readText)
                }
                .let { serializer.deserialize<Array<TwilioCountry>>(it, Array<TwilioCountry>::class.java).toList() }
    }

    override fun validateCountry(phoneNumber: String): CountryProvider.ValidationResult {
        // Invalid numbers get an Error carrying the "not a valid US number" string; all other
        // numbers get Success.
        return if (!phoneNumber.isValidUSPhoneNumber()) {
            CountryProvider.ValidationResult.Error(StringInfo((R.string.mfa_not_valid_us_number)))
        } else {
            CountryProvider.ValidationResult.Success
        }
    }
}
