/*
 * Wraps the authentication result of account registration. Reading result before it is set throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class RegisterAccountResponse {
  @SerializedName("authentication_result") lateinit var result: AuthenticationResult
}
