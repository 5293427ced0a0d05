package com.evmemex.onboarding.login

import com.evmemex.network.response.LoginResponse

/**
 * What an email log-in carries from step to step: the credentials, the tokens and company
 * accounts the server returned, and the MFA and ThreatMetrix values sent along.
 */
data class EmailLoginData(
    val email: String = "",
    val password: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val companyAccounts: List<LoginResponse.CompanyAccount> = emptyList(),
    val otp: String? = null,
    val tmxSessionId: String? = null,
    val trustedDeviceId: String? = null,
    val trustedDeviceToken: String? = null,
) {
    val accounts: List<LoginResponse.CompanyAccount>
        get() = companyAccounts
}
