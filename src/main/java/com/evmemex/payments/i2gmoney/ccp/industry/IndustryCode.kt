package com.evmemex.payments.i2gmoney.ccp.industry

/**
 * One entry of the industry code list: the code sent to the server and the name shown to the user.
 */
data class IndustryCode(
    val code: String,
    val name: String
)
