/*
 * Unwraps a marketing response. throwIfError runs before bodyOrThrow, so a response that fails the
 * check never reaches the body read.
 */
package com.evmemex.network

import com.evmemex.network.response.MarketingResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import retrofit2.Response

private object MarketingResponseMapper : (Response<MarketingResponse>) -> MarketingResponse {

    override fun invoke(response: Response<MarketingResponse>): MarketingResponse {
        response.throwIfError()
        return response.bodyOrThrow()
    }
}
