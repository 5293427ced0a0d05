/*
 * Predicate that is true for any HTTP status other than 400; it is the exact complement of
 * OAuthChallengeMatcher.
 */
package com.evmemex.network

import com.evmemex.network.response.PaymentResponse
import retrofit2.Response

internal object NotBadRequestMatcher : (Response<PaymentResponse>) -> Boolean {
    override fun invoke(apiResponse: Response<PaymentResponse>): Boolean {
        return apiResponse.code() != 400
    }
}
