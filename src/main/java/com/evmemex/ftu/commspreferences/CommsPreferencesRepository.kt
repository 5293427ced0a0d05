/*
 * Supplies the communication-preferences screens with their items and persists the user's choices.
 * Onboarding items come from a locally stored feature payload. Email status and subscription
 * groups are read and written through the remote API, with each call subscribed on the io
 * scheduler and delivered on the ui scheduler. A response whose success flag is false is turned
 * into an error. Push opt-in is kept in global preferences, and only once that write completes is
 * a background push-token job queued.
 */
package com.evmemex.ftu.commspreferences

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.GlobalPrefProvider
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.ClientCommunicationPreferencesPayload
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.parsePayload
import com.evmemex.di.getDI
import com.evmemex.ftu.network.FtuApiManager
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.request.commspreferences.SubscriptionGroupPayload
import com.evmemex.network.response.commspreferences.GetGlobalEmailSubscriptionStatusResponse
import com.evmemex.network.response.commspreferences.GetSubscriptionsResponse
import com.evmemex.network.response.commspreferences.SetGlobalEmailSubscriptionStatusResponse
import com.evmemex.network.response.commspreferences.SubscriptionGroup
import com.evmemex.push.UpdatePushTokenJobFactory
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable

class CommsPreferencesRepository(
    private val apiManager: FtuApiManager = getDI().instance(),
    private val jobManager: JobManager = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val globalPref: GlobalPreferences = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val commsPreferencesItemListFactory: CommsPreferencesItemListFactory = CommsPreferencesItemListFactory(),
    private val updatePushTokenJobFactory: UpdatePushTokenJobFactory = getDI().instance(),
    private val globalPrefProvider: GlobalPrefProvider = getDI().instance()
) {

    /**
     * Read through the provider on every access rather than cached, so reads and writes use
     * whatever key it currently returns.
     */
    private val shouldRegisterForPush get() = globalPrefProvider.shouldRegisterForPush

    /**
     * Awaits the feature query, then maps a null or unusable result to just the title item, so
     * callers always get a non-empty list.
     */
    suspend fun awaitOnboardingItems(): List<CommsPreferenceItem> =
        clientCommunicationPreferencesPayloadQuery()
            .await()
            .let { mapPayloadResult(it) }

    fun saveGlobalEmailPreference(
        userId: String,
        email: String,
        isEmailOptedIn: Boolean
    ): Observable<SetGlobalEmailSubscriptionStatusResponse> {
        // The boolean becomes a status string first, so true sends "opted_in" and false sends
        // "unsubscribed".
        return apiManager.setGlobalEmailPreferences(userId, email, getBrazeStatusFromBoolean(isEmailOptedIn))
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .flatMap { response ->
                if (!response.success)
                    // The failure's message is the response's error field, so subscribers see a
                    // server-side failure through onError rather than onNext.
                    Observable.error<SetGlobalEmailSubscriptionStatusResponse>(Throwable(response.error))
                else Observable.just(response)
            }
    }

    fun savePushPreference(isPushOptedIn: Boolean): Observable<Unit> {
        // The preference write must complete before anything is emitted; the Unit emitted on
        // completion then switches to queueing the token job.
        return globalPref.put(shouldRegisterForPush, isPushOptedIn)
            .onCompleteEmitUnit()
            .switchMap { updatePushToken(isPushOptedIn) }
    }

    private fun updatePushToken(isPushOptedIn: Boolean): Observable<Unit> {
        // The job factory receives the inverted flag, so opting out passes true and opting in
        // passes false.
        return jobManager.fancyAddRxJobInBackground(
            updatePushTokenJobFactory.createUpdatePushTokenJob(!isPushOptedIn)
        ).onCompleteEmitUnit()
    }

    fun getGlobalEmailSubscriptionStatus(
        userId: String,
        accountId: String
    ): Observable<GetGlobalEmailSubscriptionStatusResponse> {
        return apiManager.getGlobalEmailSubscriptionStatus(userId, accountId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .flatMapObservable { response ->
                if (!response.success) Observable.error(Throwable(response.status))
                else Observable.just(response)
            }
    }

    fun getSubscriptionGroups(userId: String, accountId: String): Observable<GetSubscriptionsResponse> {
        return apiManager.getSubscriptions(userId, accountId)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .flatMapObservable { response ->
                if (!response.success) Observable.error(Throwable(response.error))
                else Observable.just(response)
            }
    }

    fun getPushStatus(): Observable<Boolean> {
        // When no value is stored, push counts as opted in.
        return globalPref.get(shouldRegisterForPush)
            .defaultIfEmpty(true)
            .toObservable()
    }

    internal fun saveEmailSubscriptionGroupsPreference(
        userId: String,
        accountId: String,
        groups: List<SubscriptionGroupPayload>
    ): Observable<SetGlobalEmailSubscriptionStatusResponse> {
        return apiManager.setSubscriptions(userId, accountId, groups)
            .toObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .flatMap { response ->
                if (!response.success)
                    Observable.error<SetGlobalEmailSubscriptionStatusResponse>(Throwable(response.error))
                else Observable.just(response)
            }
    }

    fun getSettingsItems(
        globalStatus: String?,
        groups: List<SubscriptionGroup>,
        isPushOptedIn: Boolean
    ): Observable<List<CommsPreferenceItem>> {
        // Built synchronously when called and wrapped in an Observable so it chains with the other
        // streams.
        return Observable.just(commsPreferencesItemListFactory.settingsItemList(globalStatus, groups, isPushOptedIn))
    }

    private fun clientCommunicationPreferencesPayloadQuery(): QueryDaoCall<FeatureWithPayload<ClientCommunicationPreferencesPayload>> =
        featureDao.getFeatureWithPayload(Feature.Name.CLIENT_COMMUNICATION_PREFERENCES)

    private fun getBrazeStatusFromBoolean(isOptedIn: Boolean): String {
        return if (isOptedIn) "opted_in" else "unsubscribed"
    }

    private fun mapPayloadResult(
        result: FeatureWithPayload<ClientCommunicationPreferencesPayload>?
    ): List<CommsPreferenceItem> {
        // The title item always leads the onboarding list, including the fallback cases.
        val emptyList = listOf(CommsPreferenceItem.OnboardingTitleSubtitle)

        // A missing feature or one without write access yields only the title.
        if (result == null || !result.hasWriteAccess) return emptyList

        val payload = result.parsePayload<ClientCommunicationPreferencesPayload>()

        // A payload that fails to parse also falls back to the title alone.
        return payload?.let {
            // The factory's onboarding items are paired by position with email and push, so their
            // order must match. For example, email true and push false keeps only the first item.
            // The zip stops at the shorter list, so extra factory items are dropped.
            emptyList +
                    commsPreferencesItemListFactory.getOnboardingItemList()
                        .zip(listOf(payload.email, payload.push))
                        .filter(Pair<CommsPreferenceItem, Boolean>::second)
                        .map(Pair<CommsPreferenceItem, Boolean>::first)
        } ?: emptyList
    }

    private companion object
}
