/*
 * Gson request body that links a bank account by sending the customer token with a Plaid public
 * token and the selected account id.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyLinkBankAccountRequest(
    @SerializedName("customer_token") private val customerToken: String,
    @SerializedName("plaid_public_token") private val publicToken: String,
    @SerializedName("plaid_selected_account_id") private val selectedAccountId: String
)
