/*
 * Retrofit calls for PayPal transaction history and PayPal EC settings, each an RxJava Single that
 * sends its request on subscription. Later transaction pages come from a URL passed in, and the
 * settings calls share one pair of version headers.
 */
package com.evmemex.payments.paypal.network

import com.evmemex.network.response.PaymentResponse
import com.evmemex.payments.paypal.network.request.PayPalEcPayload
import com.evmemex.payments.paypal.network.response.GetPayPalEcOnboardingResponse
import com.evmemex.payments.paypal.network.response.GetPayPalTransactionsResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PayPalApiService {

    @Headers(
            "X-I2G-ACCEPT-VERSION: 1.0.0"
    )
    @GET("/payments/paypal/transactions")
    fun getPayPalTransactions(): Single<Response<GetPayPalTransactionsResponse>>

    @Headers(
            "X-I2G-ACCEPT-VERSION: 1.0.0"
    )
    /**
     * The whole address comes from the argument: an absolute URL replaces the base URL, and a
     * relative one resolves against it.
     */
    @GET
    fun getPayPalTransactionsNextPage(@Url url: String): Single<Response<GetPayPalTransactionsResponse>>

    @Headers(
            "X-I2G-ACCEPT-VERSION: 9.0.0",
            "X-I2G-PAYSETTINGS-VERSION: 5.2.0"
    )
    @GET("/settings/paypal_ec/onboarding")
    fun getPayPalEcOnboarding(): Single<Response<GetPayPalEcOnboardingResponse>>

    @Headers(
            "X-I2G-ACCEPT-VERSION: 9.0.0",
            "X-I2G-PAYSETTINGS-VERSION: 5.2.0"
    )
    @POST("/settings/paypal_ec")
    fun savePayPalEc(@Body payload: PayPalEcPayload): Single<Response<PaymentResponse>>

    @Headers(
            "X-I2G-ACCEPT-VERSION: 9.0.0",
            "X-I2G-PAYSETTINGS-VERSION: 5.2.0"
    )
    /**
     * Without the Response wrapper, a non-2xx status reaches subscribers as an error rather than
     * as a value.
     */
    @POST("/settings/paypal_ec/unlink")
    fun unlinkPayPalEc(): Single<PaymentResponse>

}
