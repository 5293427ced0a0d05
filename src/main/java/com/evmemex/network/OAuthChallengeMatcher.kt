/*
 * Predicate that is true only for HTTP 400; it is the exact complement of NotBadRequestMatcher, so
 * exactly one of them matches any response.
 */
package com.evmemex.network

import com.evmemex.network.response.PaymentResponse
import retrofit2.Response

internal object OAuthChallengeMatcher : (Response<PaymentResponse>) -> Boolean {
    override fun invoke(apiResponse: Response<PaymentResponse>): Boolean {
        return apiResponse.code() == 400
    }
}
