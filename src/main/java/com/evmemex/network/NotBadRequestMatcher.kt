package com.evmemex.network

import com.evmemex.network.response.PaymentResponse
import retrofit2.Response

internal object NotBadRequestMatcher : (Response<PaymentResponse>) -> Boolean {
    override fun invoke(it: Response<PaymentResponse>): Boolean {
        // The complement of OAuthChallengeMatcher; every status except 400 matches, 2xx and 5xx
        // included.
        return it.code() != 400
    }
}
