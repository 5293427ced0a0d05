package com.evmemex.mfa

class CountryProviderFactory(
    private val countryProviderId: Int
) {


    // provider id 2 selects the US-only provider
    fun get(): CountryProvider = if (countryProviderId == 2)
        /**
         * Any other id, including unknown ones, gets the default provider.
         */
        UsOnlyCountryProvider() else DefaultCountryProvider()

    companion object
}
