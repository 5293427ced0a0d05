/*
 * Declares the Retrofit endpoints for sign-in, token exchange, registration, account migration and
 * demo conversion; Retrofit generates the implementation from these annotations. The Single and
 * Observable methods send their request only when subscribed, while the Call methods send only on
 * execute or enqueue. Results are wrapped in Response, so non-2xx replies arrive as values the
 * caller must inspect rather than as stream errors.
 */
package com.evmemex.network.services

import com.evmemex.network.request.ConvertDemoPayload
import com.evmemex.network.request.RegisterPayload
import com.evmemex.network.request.SettingsPayload
import com.evmemex.network.response.GetMigrationResponse
import com.evmemex.network.response.LoginResponse
import com.evmemex.network.response.RegisterAccountResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationService {
    /**
     * The four token methods share one form-encoded endpoint and version header. Requests differ
     * only by the fields the caller puts in the map, plus a Cookie header in the V1 variant.
     */
    @FormUrlEncoded
    @POST("auth/identity/connect/token")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun authenticate(@FieldMap credential: MutableMap<String, String>): Single<Response<LoginResponse>>

    @FormUrlEncoded
    @POST("auth/identity/connect/token")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun refresh(@FieldMap credential: MutableMap<String, String>): Single<Response<LoginResponse>>

    @FormUrlEncoded
    @POST("auth/identity/connect/token")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun verify(@FieldMap credential: MutableMap<String, String>): Single<Response<LoginResponse>>

    @FormUrlEncoded
    @POST("auth/identity/connect/token")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun authenticateWithV1Token(@Header("Cookie") authTokenCookie: String,
                                @FieldMap credential: MutableMap<String, String>): Single<Response<LoginResponse>>

    @POST("register")
    fun register(@Body body: RegisterPayload): Observable<Response<RegisterAccountResponse>>

    /**
     * A leading slash resolves the path against the host root and drops any path the base URL
     * carries. The same holds for the constant endpoints below.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 3.0.0")
    @GET("/as/migration")
    fun getMigrationInfo(): Single<Response<GetMigrationResponse>>

    @Headers("X-I2G-ACCEPT-VERSION: 3.0.0")
    @POST("/as/migration")
    fun migrateAccount(@Body settingsPayload: SettingsPayload): Call<Unit>

    @POST(DEFERRED_SIGN_UP_ENDPOINT)
    fun demoToTrial(@Header("Authorization") token: String, @Body body: ConvertDemoPayload): Call<ResponseBody>

    @POST("auth/login_attempt/{challenge_id}/resend_email")
    fun resendVerificationEmail(@Path("challenge_id") challengeId: String): Call<ResponseBody>

    companion object {
        const val DEFERRED_SIGN_UP_ENDPOINT = "/auth/credentials"

        const val FORGOT_PASSWORD_ENDPOINT = "/ForgotPassword"
    }
}
