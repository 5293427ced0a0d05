/*
 * Turns a returned page result, paired with the current view state, into an Observable that emits
 * at most one follow-up command.
 */
package com.evmemex.onboarding.login

import com.evmemex.mfa.verify.MfaVerifyResult

import io.reactivex.Observable

import kotlin.Pair

object WorkflowPageResultHandler : (Pair<Command.PageResult, ViewState>) -> Observable<out Command> {
    override operator fun invoke(resultViewStatePair: Pair<Command.PageResult, ViewState>): Observable<out Command> {
        val (result, state) = resultViewStatePair
        val pageResult = result.result
        // These safe casts give null unless the page returned an MFA success carrying
        // Auth0MfaRequired data, and a null value rules out the MFA branch below.
        val data = pageResult.data as? MfaVerifyResult.Success
        val mfaData = data?.data as? MfaVerifyResult.Data.Auth0MfaRequired

        return when {
            // Cancellation is checked first, so a cancelled page emits nothing whatever its
            // request code. The MFA branch resumes email login with the state's email and password
            // plus the returned tokens.
            pageResult.cancelled -> Observable.empty()
            // result of the Facebook decommission page
            pageResult.requestCode == 751 ->
                    Observable.just(Command.OpenForgotPassword("facebookDecommission"))
            // result of the MFA verification page
            pageResult.requestCode == 6273 && mfaData != null ->
                Observable.just(Command.ProcessEmailLogin(EmailLoginData(state.email, state.password, mfaData.accessToken, mfaData.refreshToken, companyAccounts = emptyList())))
            else -> Observable.empty()
        }
    }
}
