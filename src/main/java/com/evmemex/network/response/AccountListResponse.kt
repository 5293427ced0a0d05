/*
 * Gson model of the active_accounts list, reusing LoginResponse.CompanyAccount for each entry.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class AccountListResponse(@SerializedName("active_accounts")
                                                val accounts: List<LoginResponse.CompanyAccount>)
