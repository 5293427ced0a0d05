/*
 * Declares the Retrofit endpoints for Stripe payment settings: two POSTs enable card payments and
 * ACH debit from a payload, and two GETs fetch onboarding URLs. Each call returns an RxJava Single
 * wrapping a Retrofit Response. HTTP error codes therefore arrive as a Response to inspect rather
 * than as a stream error.
 */
package com.evmemex.payments.stripe.network

import com.evmemex.network.response.PaymentResponse
import com.evmemex.payments.stripe.network.request.StripeAchPayload
import com.evmemex.payments.stripe.network.request.StripeCardPaymentsPayload
import com.evmemex.payments.stripe.network.response.StripeOnboardingResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface StripeApiService {
    /**
     * The settings POSTs pin both the accept and payment-settings header versions, while the
     * onboarding GETs send only the accept version.
     */
    @POST("/settings/card_payment")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 9.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0"
    )
    fun enableStripeCardPayment(@Body payload: StripeCardPaymentsPayload): Single<Response<PaymentResponse>>

    @POST("/settings/ach_debit")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 9.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0"
    )
    fun enableStripeAch(@Body request: StripeAchPayload): Single<Response<PaymentResponse>>

    /**
     * The return_url query points at an internal app link, giving the onboarding page an in-app
     * destination to return to.
     */
    @GET("/payments/stripe/onboarding_url?return_url=i2gi://internal/stripe_onboarding_completed_420")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun stripeAchOnboardingUrl(): Single<Response<StripeOnboardingResponse>>

    @GET("/settings/card_payment/onboarding_url?return_url=i2gi://internal/stripe_onboarding_completed_420")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun stripeCardPaymentsOnboardingUrl(): Single<Response<StripeOnboardingResponse>>
}
