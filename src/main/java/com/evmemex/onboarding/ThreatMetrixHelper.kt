/*
 * Pairs login data with an optional ThreatMetrix profiling session id, and reports failed logins
 * together with that id. getTmxProfiling reads the stored pre-registration features, and only when
 * profiling is enabled does it wait for the profiler's result. The log functions send a report
 * only when a session id or failure data exists. Network errors are turned into completion, so a
 * failed report never fails the login flow.
 */
package com.evmemex.onboarding

import com.auth0.android.authentication.AuthenticationException
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.response.PreRegFeaturesResponse
import com.evmemex.onboarding.login.EmailLoginData
import com.evmemex.rx.Optional
import com.evmemex.threatmetrix.I2gThreatMetrix
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

object ThreatMetrixHelper
{
    // Each upstream item becomes a pair of the item and its session id. Because switchMapSingle is
    // used, a newer item cancels a lookup that is still pending. If reading the preference errors,
    // profiling counts as disabled and the id is absent.
    fun <T> Observable<T>.getTmxProfiling(globalPref: GlobalPreferences): Observable<Pair<T, Optional<String>>> =
        this.switchMapSingle<Pair<T, Boolean>>
        { data ->
            globalPref.get(GlobalPref.PreRegInfo).map()
            { info ->
                data to info.features.isProfilingEnabled()
            }.toSingle().onErrorReturnItem(data to false)
        }.switchMapSingle { (data, isEnabled) ->
            if (isEnabled)
                this@getTmxProfiling.getDI().instanceFromType(I2gThreatMetrix::class, null).profileResult.map { sessionId ->
                    data to sessionId
                }
            else
                Single.just(data to Optional.absent())
        }

    // A null setting means profiling is enabled.
    fun PreRegFeaturesResponse.Features.isProfilingEnabled(): Boolean = enableLoginTmxProfiling ?: true

    private fun logUnsuccessfulLogin(
        apiManager: ApiManager,
        tmxSessionId: String,
        email: String,
        failureReason: String,
        connection: String
    ): Completable
    {
        // The email is left out of the log line.
        Timber.e("""tmx-unsuccessful-login - tmxSessionId:"$tmxSessionId", failureReason:"$failureReason", connection:"$connection"""")
        return apiManager
            .logUnsuccessfulLogin(if (email.isEmpty()) "unknown" else email, tmxSessionId, failureReason, connection)
            .onErrorComplete()
    }

    // Completes without reporting when no session id was captured. A null error description is
    // sent as an empty string.
    fun logUnsuccessfulEmailLogin(
        apiManager: ApiManager,
        data: EmailLoginData,
        errorDescription: String?
    ): Completable =
        data.tmxSessionId?.let { tmxSessionId ->
            logUnsuccessfulLogin(
                apiManager,
                tmxSessionId,
                data.email,
                errorDescription ?: "",
                "Username-Password-Authentication"
            )
        }
            ?: Completable.complete()

    fun logUnsuccessfulSocialLogin(
        apiManager: ApiManager,
        failureData: SocialLoginHelper.FailureData?,
        error: AuthenticationException
    ): Completable =
        if (failureData != null)
            // Social failures carry no email here, so "unknown" is sent in its place.
            logUnsuccessfulLogin(apiManager,
                failureData.tmxSessionId,
                "unknown",
                error.getDescription(),
                failureData.connection,
            )
        else
            Completable.complete()
}
