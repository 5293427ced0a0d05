/*
 * Supplies the personal-info settings with data. It syncs the user and help-center info from the
 * network into local DAOs, exposes stored user, phone-support and feature data as Rx streams, and
 * wraps account actions such as email change and the MFA reset flag. Network-backed calls
 * subscribe on the io scheduler and deliver on the ui scheduler. Every dependency defaults to a DI
 * lookup, so callers such as tests can pass their own.
 */
package com.evmemex.settings.personalinfo

import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.auth.AuthTokenProvider
import com.evmemex.buildAccountLinkUrl
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.DI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.HelpCenterResponse
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Optional
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class PersonalInfoRepository (
    private val userDao: UserDao = DI.instance(),
    private val preferenceDao: PreferenceDao = DI.instance(),
    private val apiManager: ApiManager = DI.instance(),
    private val nappyService: NappyService = DI.instance(),
    private val schedulers: RxSchedulers = DI.instance(),
    private val network: RxNetwork = DI.instance(),
    private val authTokenProvider: AuthTokenProvider = DI.instance(),
    private val featureDao: FeatureDao = DI.instance(),
    private val globalPref: GlobalPreferences = DI.instance(),
    private val env: I2GEnvironment = DI.instance()
){
    // Receiver for the DI lookups in the constructor defaults.
    private companion object

    /**
     * The zip emits only after both branches emit. When initRefresh is false the help-center
     * branch is an immediate Unit, so only the user sync is waited on. A syncUser error fails the
     * whole result, while syncHelpCenter swallows its own errors.
     */
    fun syncData(initRefresh: Boolean): Single<Unit> {
         return Single.zip(
            syncUser(),
            if (initRefresh) {
                syncHelpCenter()
            } else {
                Single.just(Unit)
            },
            BiFunction { _ : Unit, _ : Unit -> }
        )
    }

    /**
     * Emits Unit only once the fetched user has been written over the stored one, so readers of
     * getUser see the new data by then.
     */
    fun syncUser(): Single<Unit> {
        return apiManager.getUser()
            .flatMap { userDao.replace(it.user).async().onCompleteEmitSingleUnit() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * onErrorReturnItem comes last, so a failure in either the fetch or the preference write still
     * emits Unit.
     */
    fun syncHelpCenter(): Single<Unit> {
        return nappyService.helpCenter()
            .flatMap { preferenceDao.put(I2GPreference.HELP_CENTER, it).async().onCompleteEmitSingleUnit() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturnItem(Unit)
    }

    fun observeNetworkChanges(): Observable<Boolean> {
        return network.connectedChanges()
    }

    fun getUser() : Observable<User> {
        return userDao.getOrCreate().async().takeResults()
    }

    fun  getPhoneSupport() : Single<Optional<HelpCenterResponse.PhoneSupport>>{
        return  preferenceDao.get(I2GPreference.HELP_CENTER).async().takeSingleResult().map { Optional.of(it.phoneSupport) }
    }

    fun getAuthToken(): Observable<Optional<String>> {
        // fromCallable defers the token lookup until subscription, so it runs on the io scheduler
        // for whatever Session.currentAccount is at that moment.
        return  Observable.fromCallable {
            authTokenProvider.getAuthToken(Session.currentAccount).toOptional()
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

     fun changeEmail(email: String): Observable<*> {
        return  apiManager.changeEmail(email).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    /**
     * take(1) reads the feature's access once and completes, so later changes to the feature are
     * not reported.
     */
    fun shouldShowCommsPreferencesSettings(): Observable<Boolean> {
        return  featureDao.getByFeatureName(Feature.Name.COMMUNICATION_PREFERENCES_SETTINGS)
            .async()
            .take(1)
            .map { it.result.hasWriteAccess }
    }

    /**
     * The pre-reg info is fetched first, then read back from global preferences. If nothing is
     * stored, the Maybe is empty and the stream completes without a value. A stored info whose
     * flag is null maps to false.
     */
    fun mfaSelfServeReset(): Observable<Boolean> {
        return apiManager.fetchPreRegInfo(true)
            .flatMapMaybe { globalPref.get(GlobalPref.PreRegInfo) }
            .map { it.features.mfaSelfServeReset ?: false }
            .toObservable()
    }

    /**
     * Builds the link from the environment's accounts URL and the reset-form path, passing the
     * email under the key "email-address".
     */
    fun getMfaSelfServeResetLink(email: String): String {
        return env.accountsUrl.buildAccountLinkUrl("/mfa-reset/request-form",
            email, "email-address")
    }

}
