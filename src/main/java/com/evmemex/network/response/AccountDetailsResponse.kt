/*
 * Wraps the AccountDetails that Gson reads from the account field; it is lateinit, so reading it
 * before it is set throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AccountDetails

class AccountDetailsResponse {
    @SerializedName("account")
    lateinit var accountDetails: AccountDetails
}
