package com.evmemex.mfa

interface CountryProvider {

    fun getVisibleCountries(): List<TwilioCountry>

    /**
     * Null is allowed when no country can be chosen.
     */
    fun getDefaultCountry(): TwilioCountry?

    /**
     * Country validation
     * Validates the provided [phoneNumber] object by [CountryProvider]
     * @return a [ValidationResult] object either Success or Error object
     */
    fun validateCountry(phoneNumber: String): ValidationResult

    sealed class ValidationResult {
        object Success : ValidationResult()

        /**
         * Holds the message to show for a rejected number.
         */
        data class Error(val text: CharSequence) : ValidationResult()
    }

}
