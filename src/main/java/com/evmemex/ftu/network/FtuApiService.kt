/*
 * Declares the Retrofit endpoints for refreshing the account's MFA phone number and for reading
 * and writing email subscription settings. The refresh call returns a Call that the caller must
 * execute or enqueue. The four subscription calls return RxJava Singles keyed by user and account
 * ids.
 */
package com.evmemex.ftu.network

import com.evmemex.datastore.model.User
import com.evmemex.network.SetGlobalEmailSubscriptionStatusPayload
import com.evmemex.network.request.commspreferences.SetSubscriptionsPayload
import com.evmemex.network.response.commspreferences.GetGlobalEmailSubscriptionStatusResponse
import com.evmemex.network.response.commspreferences.GetSubscriptionsResponse
import com.evmemex.network.response.commspreferences.SetGlobalEmailSubscriptionStatusResponse

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FtuApiService {
    @POST("/as/user/refresh_mfa_phone_number")
    fun refreshPhoneNumber(): Call<User>

    /**
     * Wrapping the body in Response means a non-2xx reply still arrives as a successful emission,
     * so callers must check isSuccessful themselves.
     */
    @GET("/braze/get_subscriptions")
    fun getSubscriptions(@Query("user_id") userId: String, @Query("account_id") accountId: String): Single<Response<GetSubscriptionsResponse>>

    /**
     * The payload is sent as the JSON request body, not as query parameters.
     */
    @POST("/braze/set_subscriptions")
    fun setSubscriptions(@Body payload: SetSubscriptionsPayload): Single<Response<SetGlobalEmailSubscriptionStatusResponse>>

    @GET("/braze/get_subscription_status")
    fun getGlobalEmailSubscriptionStatus(@Query("user_id") userId: String, @Query("account_id") accountId: String): Single<Response<GetGlobalEmailSubscriptionStatusResponse>>

    @POST("/braze/set_subscription_status")
    fun setGlobalEmailSubscriptionStatus(@Body payload: SetGlobalEmailSubscriptionStatusPayload): Single<Response<SetGlobalEmailSubscriptionStatusResponse>>
}
