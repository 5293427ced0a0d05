/*
 * Declares the Retrofit endpoints called on the Auth0 host: password login, a three-phase MFA
 * exchange, enrollment association, token refresh and revocation. Four methods post form fields to
 * /oauth/token and differ only in grant_type and their extra fields. The MFA phases run in order:
 * token yields the mfa_token, authenticators and oobChallenge start a challenge, and binding
 * trades its oob_code plus the user's binding code for tokens. Every call returns an RxJava
 * Single.
 */
package com.evmemex.network.auth0.service

import com.evmemex.Locales
import com.evmemex.network.auth0.request.Auth0AssociateRequest
import com.evmemex.network.auth0.request.Auth0OobChallengeRequest
import com.evmemex.network.auth0.response.Auth0AssociateResponse
import com.evmemex.network.auth0.response.Auth0AuthenticatorResponse
import com.evmemex.network.auth0.response.Auth0OobChallengeResponse
import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.toLanguageTagCompat
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface Auth0Service {

  // region Resource Owner Login

  @FormUrlEncoded
  @POST("/oauth/token")
  fun login(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("audience") audience: String,
    @Field("grant_type") grantType: String = "password",
    @Field("scope") scope: String = "offline_access",
    @Field("x-i2g-tmx-session-id") tmxSessionId: String? = null,
    @Field("x-i2g-trusted-device-id") trustedDeviceId: String? = null,
    @Field("x-i2g-trusted-device-token") trustedDeviceToken: String? = null,
    @Field("locale") locale: String = Locales.app.toLanguageTagCompat()
  ): Single<Response<Auth0TokenResponse>>


  // ----- Auth0 Token Exchange Mechanism Response Phases -----

  // Phase 1 - authenticate with Auth0 to receive an mfa_token
  // grant_type: password-realm; realm: MFA-Exchange
  @FormUrlEncoded
  @POST("/oauth/token")
  fun token(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("username") userId: String,
    @Field("password") mfaExchangeToken: String,
    @Field("audience") audience: String,
    @Field("grant_type") grantType: String = "http://auth0.com/oauth/grant-type/password-realm",
    @Field("scope") scope: String = "offline_access",
    @Field("realm") realm: String = "MFA-Exchange"
  ): Single<Auth0TokenResponse>


  // Phase 2a - Request Authenticators
  @GET("/mfa/authenticators")
  fun authenticators(
    @Header("Authorization") authorization: String
  ): Single<Response<List<Auth0AuthenticatorResponse>>>


  // Phase 2b - Initiate Out-of-band Challenge
  @POST("/mfa/challenge")
  fun oobChallenge(
    @Body request: Auth0OobChallengeRequest
  ): Single<Response<Auth0OobChallengeResponse>>


  // Phase 3 - Complete Challenge
  @FormUrlEncoded
  @POST("/oauth/token")
  fun binding(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("mfa_token") mfaToken: String,
    @Field("oob_code") oobCode: String,
    @Field("binding_code") bindingCode: String,
    @Field("grant_type") grantType: String = "http://auth0.com/oauth/grant-type/mfa-oob"
  ): Single<Response<Auth0TokenResponse>>


  // ----- Manage Auth0 Enrollments -----

  @POST("/mfa/associate")
  fun associate(
    @Header("Authorization") authorization: String,
    @Body request: Auth0AssociateRequest
  ): Single<Response<Auth0AssociateResponse>>


  // ----- Refresh Tokens, Logout & Revoke Single Sessions  -----

  @FormUrlEncoded
  @POST("/oauth/token")
  fun refreshToken(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("refresh_token") refreshToken: String,
    @Field("account_id") accountId: String,
    @Field("grant_type") grantType: String = "refresh_token"
  ): Single<Response<Auth0TokenResponse>>

  /**
   * Unlike refreshToken, this has no Response wrapper, so a non-2xx status reaches the subscriber
   * as an error rather than a value; the token field carries whichever token is being revoked.
   */
  @FormUrlEncoded
  @POST("/oauth/revoke")
  fun revokeToken(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("token") token: String
  ): Single<Unit>
}
