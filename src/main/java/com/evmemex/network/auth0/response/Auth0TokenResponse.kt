/*
 * Gson-mapped body of a token endpoint reply; refreshToken is nullable because a reply may leave
 * it out.
 */
package com.evmemex.network.auth0.response

import com.google.gson.annotations.SerializedName

data class Auth0TokenResponse(
  @SerializedName("access_token")
  val accessToken: String,

  @SerializedName("refresh_token")
  val refreshToken: String?,

  @SerializedName("scope")
  val scope: String,

  @SerializedName("expires_in")
  val expiresIn: Int,

  @SerializedName("token_type")
  val tokenType: String
)
