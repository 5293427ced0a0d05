/*
 * Maps a triple of access token, refresh token and company accounts onto a copy of the held
 * email-login data and wraps it in a response command.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.LoginResponse

import kotlin.Triple

class ProcessEmailLoginTripleMapper(private val data: EmailLoginData) : (Triple<String?, String?, List<LoginResponse.CompanyAccount>>) -> Command {
    /**
     * orEmpty turns a null token into an empty string, so the copy gets non-null token values.
     */
    override fun invoke(triple: Triple<String?, String?, List<LoginResponse.CompanyAccount>>): Command =
        Command.ProcessEmailLoginResponse(data.copy(accessToken = triple.first.orEmpty(), refreshToken = triple.second.orEmpty(), companyAccounts = triple.third))
}
