/*
 * Wraps a company-account list into an email-login response command, using a copy of the held
 * login data with only its company accounts replaced.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.LoginResponse

class ProcessEmailLoginCompanyAccountsMapper(private val data: EmailLoginData) : (List<LoginResponse.CompanyAccount>) -> Command {
    override fun invoke(listOfCompanyAccounts: List<LoginResponse.CompanyAccount>): Command = Command.ProcessEmailLoginResponse(data.copy(companyAccounts = listOfCompanyAccounts))
}
