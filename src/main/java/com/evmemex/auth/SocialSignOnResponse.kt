/*
 * Pairs an optional sign-up token with an optional error message; both default to null.
 */
package com.evmemex.auth

data class SocialSignOnResponse(
  val socialToken: SocialLoginHelperViewModel.SocialSignUpToken? = null,
  val error: CharSequence? = null
)
