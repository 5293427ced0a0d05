/*
 * Response of the integration call, where Gson maps the nested auth_redirect object to an access
 * token and a redirect URL.
 */
package com.evmemex.network.integrated

import com.google.gson.annotations.SerializedName

data class IntegratedAppResponse(
    @SerializedName("auth_redirect") val authRedirect: AuthRedirect
) {
  data class AuthRedirect(
      @SerializedName("access_token") val token: String,
      @SerializedName("redirect_url") val redirectUrl: String
  )
}
