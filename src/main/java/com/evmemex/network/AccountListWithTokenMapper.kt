/*
 * Takes the company accounts out of an account-list response. It runs auth0ThrowIfError, not the
 * general throwIfError, before bodyOrThrow reads the body.
 */
package com.evmemex.network

import com.evmemex.network.auth0.response.auth0ThrowIfError
import com.evmemex.network.response.AccountListResponse
import com.evmemex.network.response.LoginResponse
import com.evmemex.network.response.bodyOrThrow
import retrofit2.Response

internal object AccountListWithTokenMapper : (Response<AccountListResponse>) -> List<LoginResponse.CompanyAccount> {

    override fun invoke(response: Response<AccountListResponse>): List<LoginResponse.CompanyAccount> {
        response.auth0ThrowIfError()
        return response.bodyOrThrow().accounts
    }
}
