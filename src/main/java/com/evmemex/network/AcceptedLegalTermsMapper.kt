/*
 * Turns the response to accepting legal terms into the array of accepted terms, or throws when a
 * check fails.
 */
package com.evmemex.network

import com.evmemex.network.response.AcceptLegalTermsResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import retrofit2.Response

private object AcceptedLegalTermsMapper : (Response<Array<AcceptLegalTermsResponse>>)
-> Array<AcceptLegalTermsResponse> {

    override fun invoke(response: Response<Array<AcceptLegalTermsResponse>>): Array<AcceptLegalTermsResponse> {
        response.throwIfError()
        // This line is reached only when throwIfError returns without throwing, so the error check
        // always comes first.
        return response.bodyOrThrow()
    }
}
