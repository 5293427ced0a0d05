/*
 * Defers work on a register-account response until invoked; the response and the caller's company
 * name and email are fixed at construction.
 */
package com.evmemex.network

import com.evmemex.network.response.RegisterAccountResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import retrofit2.Response

/**
 * Checks the register response and passes its result to [JobApiManager.processAuthResponse].
 */
internal class RegisterAuthResponseAction(
    private val response: Response<RegisterAccountResponse>,
    private val manager: JobApiManager,
    private val companyName: String,
    private val email: String
) : () -> Unit {

    override fun invoke() {
        response.throwIfError()
        // Only accountId, accessToken and refreshToken come from the body's result; companyName
        // and email come from the constructor.
        with(response.bodyOrThrow().result) {
            manager.processAuthResponse(accountId, companyName, accessToken, refreshToken, email)
        }
    }
}
