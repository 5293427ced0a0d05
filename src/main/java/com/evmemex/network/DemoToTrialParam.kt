/*
 * Holds the credentials for a demo-to-trial conversion request, with one subclass per sign-in
 * method. Each subclass fixes its own token type string, and asPayload passes that string together
 * with email and token into a ConvertDemoPayload.
 */
package com.evmemex.network

import com.evmemex.network.request.ConvertDemoPayload

sealed class DemoToTrialParam(val tokenType: String) {

    fun asPayload(): ConvertDemoPayload = ConvertDemoPayload(tokenType, email, token)

    abstract val email: String
    abstract val token: String

    data class Password(
            override val email: String,
            override val token: String
    ) : DemoToTrialParam(tokenType = "password")

    data class Facebook(
            override val email: String,
            override val token: String
    ) : DemoToTrialParam(tokenType = "facebook")

    data class Google(
            override val email: String,
            override val token: String
    ) : DemoToTrialParam(tokenType = "google")
}
