/*
 * Serves the MFA verify flow with three operations: it fetches a Plaid link public token from the
 * I2gMoney service, stores a trusted-device response per email in global preferences, and checks
 * the feature and settings stores to decide whether MFA-for-subscribers confirmation is needed.
 * The methods share no mutable state and can be called in any order. The token fetch and the
 * confirmation check never surface errors: one wraps them in the nested Result, the other falls
 * back to false.
 */
package com.evmemex.mfa.verify

import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.MfaForSubscribersPayload
import com.evmemex.datastore.model.feature.payload.isFeatureEnabled
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.di.DependencyInjector
import com.evmemex.di.getDI
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.GeneratePlaidLinkTokenRequest
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmitSingleUnit

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each dependency defaults to the DI container, so tests can pass their own instances.
 */
class MfaVerifyRepository(
    private val i2gMoneyApi: I2gMoneyService = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val globalPref: GlobalPreferences = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance()
) {

    /**
     * Failures from the request or from bodyOrThrow become Result.Error, so subscribers get
     * onSuccess and never onError. The call runs on the io scheduler and delivers on the ui
     * scheduler.
     */
    fun fetchPlaidLinkToken(customerTokenScope: String): Single<Result<String>> {
        return i2gMoneyApi.generatePlaidLinkToken(GeneratePlaidLinkTokenRequest(customerTokenScope))
            .map { it.bodyOrThrow() }
            .map<Result<String>> { Result.Success(it.publicToken) }
            .onErrorReturn { error -> Result.Error(error) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    fun saveTrustedDeviceInfo(response: MfaTrustedDeviceResponse, email: String): Single<Unit> {
        // The preference key carries the email, so each email keeps its own stored response.
        val trustedDeviceInfo = GlobalPref.TrustedDeviceInfo(email)

        return globalPref.put<MfaTrustedDeviceResponse>(trustedDeviceInfo, response).onCompleteEmitSingleUnit()
    }

    // Confirmation is needed when the MFA-for-subscribers feature is on but MFA is not yet enabled for the company.
    fun needConfirmationForMfaSubscriber(): Single<Boolean> {
        val featureMfaForSubscriber = featureDao.getFeatureWithPayload(Feature.Name.MfaForSubscribers).async()
        // take(1) limits zip to at most one pair, so singleOrError never sees extra items. If
        // either source ends empty, singleOrError fails and the result falls back to false.
        val settings = settingsDao.getSettings().async()
            .take(1)
        return Observable.zip(featureMfaForSubscriber, settings) { mfaSubscriberResult, settingsResult->
            val hasMfaForSubscribersFeature = mfaSubscriberResult.result.hasWriteAccessWithPayload<MfaForSubscribersPayload> { it.isFeatureEnabled() }
            val isMfaEnabledInCompanySettings = settingsResult.result.content.companySettings.mfaEnabled

            hasMfaForSubscribersFeature && !isMfaEnabledInCompanySettings
        }.singleOrError()
            .onErrorReturn { false }
    }

    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        /**
         * Nothing with the covariant out lets one Error value stand for Result<T> of any T.
         */
        data class Error(val cause: Throwable) : Result<Nothing>()
    }

    private companion object
}
