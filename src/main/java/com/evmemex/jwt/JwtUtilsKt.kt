@file:JvmName("JwtUtilsKt")

package com.evmemex.jwt

// "not_issued" marks a token claim that was not actually issued
fun Jwt.hasValidMfaExchangeToken(): Boolean {
    val exchangeToken = payload.mfaExchangeToken
    // A missing claim and the "not_issued" marker are both treated as no token.
    return exchangeToken != null && exchangeToken != "not_issued"
}
