/*
 * Checks a payment response for errors, then wraps its body in Either.Right.
 */
package com.evmemex.network

import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.rx.Either
import retrofit2.Response

/**
 * The return type is Either.Right, so this mapper never yields a Left value.
 */
internal object PaymentResponseMapper : (Response<PaymentResponse>) -> Either.Right<PaymentResponse> {
    override fun invoke(apiResponse: Response<PaymentResponse>): Either.Right<PaymentResponse> {
        apiResponse.throwIfError()
        return Either.Right(apiResponse.bodyOrThrow())
    }
}
