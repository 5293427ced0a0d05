/*
 * Builds the social-login response command from a login result plus the fetched company accounts,
 * taking email and tokens from the result.
 */
package com.evmemex.onboarding.login

import com.evmemex.auth.SocialLoginHelper
import com.evmemex.network.response.LoginResponse

class ProcessSocialLoginResultMapper(private val result: SocialLoginHelper.LoginResult) : (List<LoginResponse.CompanyAccount>) -> Command {
    /**
     * Callers must pass a Success result, because the cast throws ClassCastException for any other
     * variant; once it passes, the smart cast lets the token reads compile.
     */
    override fun invoke(listOfCompanyAccounts: List<LoginResponse.CompanyAccount>): Command =
        Command.ProcessSocialLoginResponse(SocialLoginHelper.SocialLoginData((result as SocialLoginHelper.LoginResult.Success).email, result.accessToken, result.refreshToken, listOfCompanyAccounts))
}
