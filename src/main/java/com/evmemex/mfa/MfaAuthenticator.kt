package com.evmemex.mfa

import java.io.Serializable

/**
 * One out-of-band authenticator of the user: the Auth0 authenticator id and the name it shows
 * (the email address or phone number the code is sent to).
 */
data class MfaAuthenticator(val id: String, val name: String) : Serializable
