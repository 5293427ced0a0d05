/*
 * Holds a customer's postal address copied from a summary response and joins it into one
 * comma-separated line; from() turns a missing house number into an empty string.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.payments.i2gmoney.network.response.BankingCustomerInfoSummaryResponse

data class BankingCustomerSummaryInfoData(
    private val street: String,
    private val houseNumber: String,
    private val city: String,
    private val state: String,
    private val postalCode: String,
    private val country: String
) {

    companion object {
        fun from(addressInfo: BankingCustomerInfoSummaryResponse.CustomerAddress): BankingCustomerSummaryInfoData =
            BankingCustomerSummaryInfoData(
                street = addressInfo.street,
                houseNumber = addressInfo.houseNumber ?: "",
                city = addressInfo.city,
                state = addressInfo.state,
                postalCode = addressInfo.postalCode,
                country = addressInfo.country
            )
    }

    /**
     * An empty house number drops its part, e.g. "12" gives "12, Main St, …" and "" gives "Main
     * St, …".
     */
    fun getFullAddress(): String =
        "${if (houseNumber.isEmpty()) "" else "$houseNumber, "}$street, $city, $state, $postalCode, $country"
}
